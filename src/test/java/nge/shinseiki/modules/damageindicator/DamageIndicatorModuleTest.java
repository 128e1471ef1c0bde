/*
 * Spawns living entities around the player and reads the HUD dump to check which get health and
 * armour text above them, where that text sits, and that the option turns it off.
 */
package nge.shinseiki.modules.damageindicator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class DamageIndicatorModuleTest {

    @Test
    void healthAndArmourAboveLivingEntitiesWithin14Blocks() {
        // Values are shown halved: the zombie's 15 health reads 7.5 and its 4 armour reads 2.0,
        // the cow's -3 health is clamped to 0.0, and the spider at 14.5 blocks is out of range
        // while the cow at exactly 14 is in.
        String out = Game.run("connect localhost", "player 0 64 0 0", "spawn Zombie 3 64 0 15 4", "spawn Cow 0 64 14 -3 0",
                "spawn Spider 0 64 -14.5 9", "spawn ArmorStand 2 64 2 5", "hud");
        // armour then health; with no armour the health text stands alone, moved right; health clamped at zero
        assertTrue(out.contains("text \"2.0\" at 10,0 #FFFFFF\ntext \"7.5\" at -19,0 #FFFFFF\nentity Zombie"), out);
        assertTrue(out.contains("entity Zombie at 3.0,64.0,0.0\ntext \"0.0\" at -5,0 #FFFFFF\nentity Cow"), out);
        // Neither the spider's 4.5 nor the armour stand's 2.5 may appear.
        assertTrue(out.contains("entity Spider") && !out.contains("\"4.5\"") && !out.contains("\"2.5\""), out);
        Options.DAMAGE_INDICATORS.set(false);
        out = Game.run("hud");
        Options.DAMAGE_INDICATORS.set(true);
        assertTrue(out.contains("entity Zombie") && !out.contains("\"7.5\""), out);
    }
}
