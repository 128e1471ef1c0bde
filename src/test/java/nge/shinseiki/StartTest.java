/*
 * Checks in one test that booting the game with the mod registers its modules, permissions, macro
 * keys and option defaults, and that a rendered frame shows the keystroke widget.
 */
package nge.shinseiki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.keepalive.KeepaliveModule;
import nge.shinseiki.modules.macro.MacroModule;

class StartTest {

    @Test
    void startLoadsEveryModuleKeyAndOptionAndDrawsAFrame() {
        Game.boot();
        Module macros = ShinSeikiMod.getMod().getModule(MacroModule.class);
        assertTrue(macros instanceof MacroModule);
        // A module the server has not restricted counts as allowed right after boot.
        assertTrue(ShinSeikiMod.getMod().isModuleAllowed(ShinSeikiMod.getMod().getModule(KeepaliveModule.class)));
        int bound = 0;
        for (KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            if (key.func_151464_g().startsWith("Macro ")) bound++;
        }
        // Only the mod's own macro bindings carry a name starting with "Macro ", so exactly ten
        // must be registered.
        assertEquals(10, bound);
        // Options start off until loaded; this one defaults to on.
        assertTrue(Options.DAMAGE_INDICATORS.get());
        String frame = Game.run("tick 3", "hud");
        // The HUD dump must hold the keystroke widget's "W" label after a few ticks.
        assertTrue(frame.contains("text \"W\""), frame);
    }
}
