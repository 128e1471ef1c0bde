/*
 * Registers two multiline widgets and reads the HUD dump to check that widgets stay hidden until
 * enabled, are pulled inside the screen, follow a change of screen width and vanish while Hide HUD
 * is on.
 */
package nge.shinseiki.gui.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class WidgetTest {

    @Test
    void widgetsStayInsideTheScreenShowWhenEnabledAndHideWithTheHud() {
        Game.boot();
        // The corner widget's visibility function passes the enabled flag through unchanged, while
        // the origin widget has none.
        MultilineWidget corner = new MultilineWidget("corner", 1000, 1000, new String[] {"corner"}, 0x123456, enabled -> enabled);
        MultilineWidget origin = new MultilineWidget("origin", -50, -50, new String[] {"origin"}, 0x123456, null);
        WidgetManager.registerWidget(corner);
        WidgetManager.registerWidget(origin);
        String out = Game.run("hud");
        // Both widgets start disabled, so neither label may appear.
        assertFalse(out.contains("corner") || out.contains("origin"), out);
        corner.toggleEnabledState();
        origin.toggleEnabledState();
        out = Game.run("hud");
        // Off-screen positions are pulled in: 1000,1000 lands at 391,230 and -50,-50 at 0,0.
        assertTrue(out.contains("text \"corner\" at 391,230 #123456") && out.contains("text \"origin\" at 0,0 "), out);
        // a smaller scaled screen: the widget moves in to stay whole
        Minecraft.func_71410_x().field_71443_c = 640;
        out = Game.run("hud");
        // The width and Hide HUD are restored before asserting, so a failure leaves no changed
        // state for other tests sharing the game.
        Minecraft.func_71410_x().field_71443_c = 854;
        assertTrue(out.contains("text \"corner\" at 284,230 "), out);
        Options.HIDE_HUD.set(true);
        out = Game.run("hud");
        Options.HIDE_HUD.set(false);
        assertFalse(out.contains("corner"), out);
    }
}
