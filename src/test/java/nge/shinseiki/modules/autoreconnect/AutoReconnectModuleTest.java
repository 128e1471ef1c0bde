/*
 * Checks the reconnect screen shown after a disconnect: its countdown in the button label,
 * reconnecting once it runs out, stopping it with a click, and the plain disconnect screen when
 * Auto Reconnect is off.
 */
package nge.shinseiki.modules.autoreconnect;

import static nge.shinseiki.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class AutoReconnectModuleTest {

    @Test
    void disconnectCountsDownAndConnectsAgain() {
        // Twenty-one ticks take the label from five seconds to four; eighty-two more run past the
        // rest of the countdown, so the game reconnects and no screen remains.
        String out = Game.run("connect localhost", "tick 2", "disconnect Timed out", "screen", "tick 21", "screen", "tick 82", "screen");
        has(out, "disconnected; screen GuiDisconnectedReconnect", "button \"Reconnect (5s)\"", "button \"Reconnect (4s)\"");
        assertTrue(out.endsWith("\nno screen\n"), out);
        // The automatic reconnect goes back to the server last connected to.
        assertEquals("localhost", Minecraft.func_71410_x().func_147104_D().field_78845_b);
    }

    @Test
    void firstClickStopsTheNextConnectsAndTheOptionTurnsItOff() {
        // The first click only stops the countdown, leaving the label without seconds; the next
        // click then connects.
        has(Game.run("connect localhost", "tick 2", "disconnect Timed out", "click Reconnect (5s)", "tick 22", "screen"), "button \"Reconnect\"\n");
        has(Game.run("click Reconnect"), "clicked Reconnect; no screen");
        Options.AUTO_RECONNECT.set(false);
        String out = Game.run("tick 2", "disconnect Timed out");
        // The option is restored before asserting so later tests still see the reconnect screen.
        Options.AUTO_RECONNECT.set(true);
        has(out, "disconnected; screen GuiDisconnected\n");
    }
}
