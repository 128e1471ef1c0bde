/*
 * Counts the click sound in the game's output to check that the attack indicator sounds once when
 * a sword or axe has recharged, not for other items, and not while Attack Bling is off.
 */
package nge.shinseiki.modules.attackindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class AttackIndicatorModuleTest {

    private static int sounds(String... commands) {
        // Splitting with limit -1 keeps empty trailing pieces, so the piece count minus one is the
        // number of matches; output with two sound lines splits into three pieces.
        return Game.run(commands).split("sound minecraft:block.comparator.click", -1).length - 1;
    }

    @Test
    void soundOnceWhenASwordOrAxeHasRecharged() {
        Game.boot();
        Options.ATTACK_BLING.set(true);
        assertEquals(1, sounds("hud", "item sword", "press Attack", "tick 20", "hud"));
        assertEquals(0, sounds("item dirt", "press Attack", "tick 20", "hud"));
        // a swing before the recharge re-arms the one sound
        assertEquals(1, sounds("item axe", "press Attack", "tick 5", "press Attack", "tick 20", "hud"));
        Options.ATTACK_BLING.set(false);
        assertEquals(0, sounds("item sword", "press Attack", "tick 20", "hud"));
    }
}
