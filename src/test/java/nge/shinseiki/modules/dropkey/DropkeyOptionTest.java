/*
 * Toggles Drop Key through the config screen and checks the drop key is unbound while off, rebound
 * while on, and that the saved state is applied again when a new JVM starts.
 */
package nge.shinseiki.modules.dropkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

import nge.shinseiki.Game;

class DropkeyOptionTest {

    @Test
    void dropKeyOffUnbindsOnRebindsAndStateIsAppliedAtStart() throws Exception {
        String off = Game.run("press Open Config", "tick", "click Misc...", "click Drop Key: On", "esc", "esc", "tick", "item dirt 5", "press Drop", "tick");
        assertTrue(off.contains("Drop is not bound"), off);
        // After a restart the loaded off state unbinds the key again, so dropping still fails.
        String restarted = Game.restart("item dirt", "press Drop", "tick");
        assertTrue(restarted.contains("Drop is not bound"), restarted);
        Game.run("press Open Config", "tick", "click Misc...", "click Drop Key: Off", "esc", "esc", "tick", "press Drop", "tick");
        // Turning the option back on restores the key, so one drop leaves four of the five dirt in
        // the first hotbar slot.
        assertEquals(4, Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75151_b.get(36).func_75211_c().field_77994_a);
        restarted = Game.restart("item dirt", "press Drop", "tick");
        // With the option on, a new JVM keeps the key bound and the drop goes through.
        assertTrue(restarted.contains("dropped dirt"), restarted);
    }
}
