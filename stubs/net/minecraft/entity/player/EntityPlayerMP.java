// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager();

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }
}
