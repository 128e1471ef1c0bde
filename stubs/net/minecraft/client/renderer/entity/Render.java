// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer.entity;

import java.util.Locale;

import net.minecraft.client.main.DrawLog;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ) {
        return true;
    }

    protected abstract ResourceLocation func_110775_a(T entity);

    /** doRender; x, y, z are relative to the camera. The stand-in records the entity instead of drawing it. */
    public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof EntityLivingBase && MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre((EntityLivingBase) entity, x, y, z))) return;
        DrawLog.line(String.format(Locale.ROOT, "entity %s at %.1f,%.1f,%.1f", entity.func_70005_c_(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }
}
