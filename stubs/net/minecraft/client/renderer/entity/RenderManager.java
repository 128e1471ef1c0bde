// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityMinecartEmpty;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.util.ResourceLocation;

public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    public float field_78735_i, field_78732_j;
    public GameSettings field_78733_k;
    /** Players are drawn by their own renderer, which is not in the map. */
    private final Render<Entity> playerRenderer = plain();

    public RenderManager(GameSettings settings) {
        this.field_78733_k = settings;
        // Only these six classes get a renderer, whereas the game registers one for each entity
        // type; every other type falls back to one of these.
        field_78729_o.put(Entity.class, plain());
        field_78729_o.put(EntityZombie.class, plain());
        field_78729_o.put(EntitySpider.class, plain());
        field_78729_o.put(EntityCow.class, plain());
        field_78729_o.put(EntityArmorStand.class, plain());
        field_78729_o.put(EntityMinecartEmpty.class, plain());
    }

    private Render<Entity> plain() {
        return new Render<Entity>(this) {
            @Override
            protected ResourceLocation func_110775_a(Entity entity) {
                return null;
            }
        };
    }

    /** getEntityRenderObject: the renderer of the nearest class up the entity's chain. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        if (entity instanceof AbstractClientPlayer) return (Render<T>) playerRenderer;
        // Entity.class is in the map, so climbing superclasses ends for any entity, giving a plain
        // renderer to types the game would draw their own way.
        Class<?> type = entity.getClass();
        while (!field_78729_o.containsKey(type)) type = type.getSuperclass();
        return (Render<T>) field_78729_o.get(type);
    }
}
