// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.server.management;

import net.minecraft.world.GameType;

public class PlayerInteractionManager {
    private GameType gameType = GameType.SURVIVAL;

    public GameType func_73081_b() {
        return gameType;
    }
}
