// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }

    /** sendChatMessage: the stand-in server prints what it got. */
    public void func_71165_d(String message) {
        System.out.println("server received: " + message);
    }

    /** dropItem: one of the held item, or the whole stack. */
    public void func_71040_bB(boolean dropAll) {
        Slot slot = field_71069_bz.field_75151_b.get(36);
        ItemStack stack = slot.func_75211_c();
        if (stack.func_190926_b()) return;
        stack.field_77994_a -= dropAll ? stack.field_77994_a : 1;
        if (stack.field_77994_a <= 0) slot.func_75215_d(ItemStack.field_190927_a);
        System.out.println("dropped " + stack.func_77973_b().func_77658_a());
    }
}
