// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();
    private String name;

    static {
        register("dirt", new Item());
        register("stone", new Item());
        register("apple", new Item());
        register("bow", new Item());
        register("sword", new ItemSword());
        register("axe", new ItemAxe());
    }

    private static void register(String name, Item item) {
        item.name = name;
        REGISTRY.put(name, item);
    }

    /** The registered item of this name, or null. */
    public static Item func_111206_d(String name) {
        return REGISTRY.get(name);
    }

    public String func_77658_a() {
        return name;
    }
}
