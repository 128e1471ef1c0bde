// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;
    private int armor;

    public EntityLivingBase(World world) {
        super(world);
    }

    public void func_70606_j(float health) {
        this.health = health;
    }

    public float func_110143_aJ() {
        return health;
    }

    public int func_70658_aO() {
        return armor;
    }

    /** Stand-in setter; the game sums the worn armour. */
    public void setTotalArmorValue(int armor) {
        this.armor = armor;
    }

    public ItemStack func_184614_ca() {
        return ItemStack.field_190927_a;
    }
}
