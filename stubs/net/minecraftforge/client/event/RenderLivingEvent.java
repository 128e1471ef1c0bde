// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class RenderLivingEvent extends Event {
    public final EntityLivingBase entity;
    public final double x, y, z;

    /**
     * Unlike Forge's event, carries no renderer alongside the entity.
     */
    public RenderLivingEvent(EntityLivingBase entity, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class Pre extends RenderLivingEvent {
        public Pre(EntityLivingBase entity, double x, double y, double z) {
            super(entity, x, y, z);
        }
    }
}
