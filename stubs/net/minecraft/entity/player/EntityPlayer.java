// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity.player;

import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public Container field_71069_bz = new Container();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final GameProfile profile;
    private int ticksSinceLastSwing;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        field_96093_i = profile.getId();
        // the inventory container, slots at the inventory screen's positions
        List<Slot> slots = field_71069_bz.field_75151_b;
        slots.add(new Slot(0, 154, 28));
        for (int i = 0; i < 4; i++) slots.add(new Slot(1 + i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) slots.add(new Slot(5 + i, 8, 8 + i * 18));
        for (int i = 0; i < 27; i++) slots.add(new Slot(9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) slots.add(new Slot(36 + i, 8 + i * 18, 142));
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        ticksSinceLastSwing++;
    }

    /** The held item is the first hotbar slot. */
    @Override
    public ItemStack func_184614_ca() {
        // The game returns the selected hotbar slot's item, not always the first slot's.
        return field_71069_bz.field_75151_b.get(36).func_75211_c();
    }

    public void func_184821_cY() {
        ticksSinceLastSwing = 0;
    }

    public float func_184825_o(float partialTicks) {
        // The cooldown is fixed at 12.5 ticks; the game derives it from the attack-speed
        // attribute.
        return Math.max(0.0F, Math.min(1.0F, (ticksSinceLastSwing + partialTicks) / 12.5F));
    }

    public Scoreboard func_96123_co() {
        return field_70170_p.func_96441_U();
    }
}
