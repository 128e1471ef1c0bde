/*
 * Checks the red lag text at 361,0. It is absent when not connected; after 64 ticks on a server it
 * shows a value of at least 1000 ms that grows with more ticks. While the config screen is open
 * the label shows there instead, and a keepalive clears it.
 */
package nge.shinseiki.modules.keepalive;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;

class LagTimerTest {

    /**
     * Reads the first lag value in the output and fails the test, printing the output, when none
     * is drawn.
     */
    private static int lag(String out) {
        Matcher lag = Pattern.compile("text \"(\\d+)ms Lag\" at 361,0 #AA0000").matcher(out);
        assertTrue(lag.find(), out);
        return Integer.parseInt(lag.group(1));
    }

    @Test
    void lagTimerShowsOnAServerAfterThreeSecondsWithoutKeepAlive() {
        String out = Game.run("tick 64", "hud");
        assertFalse(out.contains("Lag"), out);
        int lag = lag(Game.run("connect localhost", "tick 64", "hud"));
        assertTrue(lag >= 1000 && lag(Game.run("tick 4", "hud")) > lag);
        out = Game.run("press Open Config", "tick", "hud");
        assertTrue(out.contains("text \"Lag Timer\" at 361,0 "), out);
        out = Game.run("esc", "keepalive", "tick", "hud");
        assertFalse(out.contains("Lag"), out);
    }
}
