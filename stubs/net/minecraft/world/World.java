// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.scoreboard.Scoreboard;

public class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Scoreboard scoreboard = new Scoreboard();

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        // Always adds, while the game refuses a non-player entity whose chunk is not loaded.
        return field_72996_f.add(entity);
    }

    public <T extends Entity> List<T> func_175644_a(Class<? extends T> type, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity) && filter.apply(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }
}
