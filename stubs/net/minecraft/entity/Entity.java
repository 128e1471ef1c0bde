// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.client.main.DrawLog;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A;
    public float field_70131_O = 1.8F;
    protected UUID field_96093_i = UUID.randomUUID();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** setPosition; the stand-in also sets the previous position. */
    public void func_70107_b(double x, double y, double z) {
        field_70169_q = field_70165_t = x;
        field_70167_r = field_70163_u = y;
        field_70166_s = field_70161_v = z;
    }

    public void func_70071_h_() {
    }

    public String func_70005_c_() {
        // Gives the class name without its leading "Entity", where the game gives the entity's
        // translated name.
        return getClass().getSimpleName().replaceFirst("^Entity", "");
    }

    /** hasCustomName: stand-in entities have none. */
    public boolean func_145818_k_() {
        return false;
    }

    public boolean func_82150_aj() {
        return false;
    }

    public boolean func_70093_af() {
        return false;
    }

    public float func_70047_e() {
        return 0.85F * field_70131_O;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Only logs the sound's name; the game plays the sound in the world.
        DrawLog.sound(sound.func_187503_a().toString());
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }
}
