// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractChestHorse extends AbstractHorse {
    public AbstractChestHorse(World world) {
        super(world);
    }
}
