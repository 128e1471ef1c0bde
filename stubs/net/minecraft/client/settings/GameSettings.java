// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

/** The vanilla key bindings the mod reads, plus the mod's own once registered. */
public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding("Attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("Use Item", -99, "key.categories.gameplay");
    public KeyBinding field_74351_w = new KeyBinding("Forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("Left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("Back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("Right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding field_151444_V = new KeyBinding("Sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    public KeyBinding field_74316_C = new KeyBinding("Drop", Keyboard.KEY_Q, "key.categories.inventory");
    public KeyBinding[] field_74324_K = {field_74312_F, field_74313_G, field_74351_w, field_74370_x, field_74368_y,
            field_74366_z, field_151444_V, field_74316_C};
    public int field_74320_O;
    public int field_151451_c = 12;
}
