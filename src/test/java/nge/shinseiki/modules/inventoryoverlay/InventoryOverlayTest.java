/*
 * Checks that holding the Inventory Overlay key draws the player's items at their slots, here five
 * dirt at 8,142, and that hiding the HUD or releasing the key removes them.
 */
package nge.shinseiki.modules.inventoryoverlay;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class InventoryOverlayTest {

    @Test
    void heldKeyDrawsTheItemsInTheirSlots() {
        String item = "item dirt x5 at 8,142";
        String out = Game.run("item dirt 5", "hold Inventory Overlay", "tick", "hud");
        assertTrue(out.contains(item), out);
        Options.HIDE_HUD.set(true);
        out = Game.run("hud");
        // The option is restored before asserting, so a failure does not leave the HUD hidden.
        Options.HIDE_HUD.set(false);
        assertFalse(out.contains(item), out);
        out = Game.run("release Inventory Overlay", "tick", "hud");
        assertFalse(out.contains(item), out);
    }
}
