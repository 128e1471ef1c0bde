// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
