// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class AbstractIllager extends EntityMob {
    public AbstractIllager(World world) {
        super(world);
    }
}
