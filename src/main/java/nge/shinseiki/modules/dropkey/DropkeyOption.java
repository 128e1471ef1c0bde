package nge.shinseiki.modules.dropkey;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import nge.shinseiki.modules.config.option.Option;

/**
 * "Drop Key": off unbinds the game's drop key, on gives back the key code it had.
 */
public class DropkeyOption extends Option {
    private int keptKeyCode;

    public DropkeyOption() {
        super("Drop Key", true);
    }

    @Override
    public void load() {
        super.load();
        apply();
    }

    @Override
    public void set(boolean state) {
        super.set(state);
        apply();
    }

    private void apply() {
        KeyBinding drop = Minecraft.func_71410_x().field_71474_y.field_74316_C;
        int keyCode = drop.func_151463_i();
        if (!state && keyCode != 0) {
            keptKeyCode = keyCode;
            drop.func_151462_b(0);
        } else if (state && keyCode == 0 && keptKeyCode != 0) {
            drop.func_151462_b(keptKeyCode);
        } else {
            return;
        }
        // The game looks bindings up by key code, so its table is rebuilt after each change.
        KeyBinding.func_74508_b();
    }
}
