// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private static final Map<Integer, KeyBinding> BY_CODE = new HashMap<>();
    private final String description;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    /**
     * The category is ignored here, whereas the game records each binding's category in its set of
     * categories.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        ALL.add(this);
        BY_CODE.put(keyCode, this);
    }

    /** onTick: the key of this code was pressed once more. */
    public static void func_74507_a(int keyCode) {
        KeyBinding key = keyCode == 0 ? null : BY_CODE.get(keyCode);
        if (key != null) key.pressTime++;
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        KeyBinding key = keyCode == 0 ? null : BY_CODE.get(keyCode);
        if (key != null) key.pressed = pressed;
    }

    /** unPressAllKeys */
    public static void func_74506_a() {
        for (KeyBinding key : ALL) {
            key.pressed = false;
            key.pressTime = 0;
        }
    }

    /** resetKeyBindingArrayAndHash: rebuilds the code-to-binding table. */
    public static void func_74508_b() {
        BY_CODE.clear();
        for (KeyBinding key : ALL) BY_CODE.put(key.keyCode, key);
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** isPressed: consumes one press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String getDisplayName() {
        return keyCode == 0 ? "NONE" : keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
    }

    public String func_151464_g() {
        return description;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }
}
