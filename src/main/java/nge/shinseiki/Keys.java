package nge.shinseiki;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * The mod's key bindings. Default codes are LWJGL 2 key codes left free by the game's own
 * bindings (named in the comments).
 */
public final class Keys {
    private static final String CATEGORY = "ShinSeiki";

    public static final KeyBinding CONFIG_OPEN = new KeyBinding("Open Config", 24, CATEGORY); // O
    public static final KeyBinding CONFIG_NORENDER_OPEN = new KeyBinding("Open No Render Config", 25, CATEGORY); // P
    public static final KeyBinding INVENTORY_OVERLAY = new KeyBinding("Inventory Overlay", 23, CATEGORY); // I
    public static final KeyBinding MACRO_EDITOR = new KeyBinding("Macro Editor", 50, CATEGORY); // M
    // Macros 1 to 9 sit on the numpad digits.
    public static final KeyBinding MACRO1_TRIGGER = macro(1, 79);
    public static final KeyBinding MACRO2_TRIGGER = macro(2, 80);
    public static final KeyBinding MACRO3_TRIGGER = macro(3, 81);
    public static final KeyBinding MACRO4_TRIGGER = macro(4, 75);
    public static final KeyBinding MACRO5_TRIGGER = macro(5, 76);
    public static final KeyBinding MACRO6_TRIGGER = macro(6, 77);
    public static final KeyBinding MACRO7_TRIGGER = macro(7, 71);
    public static final KeyBinding MACRO8_TRIGGER = macro(8, 72);
    public static final KeyBinding MACRO9_TRIGGER = macro(9, 73);
    public static final KeyBinding WAYPOINT_MANAGER = new KeyBinding("Waypoint Manager", 22, CATEGORY); // U
    public static final KeyBinding CREATE_WAYPOINT = new KeyBinding("Create Waypoint", 48, CATEGORY); // B
    public static final KeyBinding WAYPOINT_NEXT_GROUP = new KeyBinding("Next Waypoint Group", 49, CATEGORY); // N

    private static KeyBinding macro(int number, int keyCode) {
        return new KeyBinding("Macro " + number, keyCode, CATEGORY);
    }

    /**
     * Adds every binding to the game's key settings; called once in pre-init.
     */
    public static void registerKeys() {
        for (KeyBinding key : new KeyBinding[] {CONFIG_OPEN, CONFIG_NORENDER_OPEN, INVENTORY_OVERLAY, MACRO_EDITOR,
                MACRO1_TRIGGER, MACRO2_TRIGGER, MACRO3_TRIGGER, MACRO4_TRIGGER, MACRO5_TRIGGER, MACRO6_TRIGGER,
                MACRO7_TRIGGER, MACRO8_TRIGGER, MACRO9_TRIGGER, WAYPOINT_MANAGER, CREATE_WAYPOINT, WAYPOINT_NEXT_GROUP}) {
            ClientRegistry.registerKeyBinding(key);
        }
    }

    private Keys() {
    }
}
