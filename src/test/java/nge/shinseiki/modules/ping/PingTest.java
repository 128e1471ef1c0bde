/*
 * Checks that a 120 ms ping is drawn at 18,4 only while Show Ping is on and the module is allowed,
 * and that after a reconnect no value is drawn until a new latency arrives.
 */
package nge.shinseiki.modules.ping;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class PingTest {

    @Test
    void pingShowsAtTopLeftWithShowPingOnly() {
        String ping = "text \"120\"";
        String out = Game.run("connect localhost", "ping 120", "tick", "hud");
        assertFalse(out.contains(ping), out);
        Options.SHOW_PING.set(true);
        out = Game.run("tick", "hud");
        assertTrue(out.contains(ping + " at 18,4 "), out);
        out = Game.run("chat p | /sse_set:-PingModule", "tick", "hud");
        // The module is allowed again before the assertion, so later tests keep it.
        Game.run("chat p | /sse_set:+PingModule", "tick");
        assertFalse(out.contains(ping), out);
        // a new connection has no latency yet
        out = Game.run("disconnect bye", "tick", "connect localhost", "tick", "hud");
        assertFalse(out.contains(ping), out);
    }
}
