/*
 * Drives the game through Game.run text commands and checks the draw calls it prints for the HUD:
 * the numeric compass heading, waypoint markers on the compass strip, the keystroke boxes with
 * their click count, the ping icon row, and the cases where nothing is drawn. The connection and
 * player position carry over between Game.run calls, so later calls in a test build on earlier
 * ones. Each option that a test switches off is switched back on before the assertion, so a
 * failing check does not leave it off for later tests.
 */
package nge.shinseiki.modules.hud;

import static nge.shinseiki.Game.has;
import static nge.shinseiki.Game.hasNot;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.config.option.Option;

class HudTest {

    @Test
    void numericCompassShowsTheHeadingInWholeDegrees() {
        has(Game.run("connect localhost", "player 0 64 0 90", "hud"), "text \"90\" at 207,2 ");
        // A negative heading wraps into 0 to 359. The text moves from x 207 to 204 as it grows
        // from two digits to three, so its position depends on its width.
        has(Game.run("player 0 64 0 -90", "hud"), "text \"270\" at 204,2 ");
        // -0.5 shows 359 rather than 0, so part degrees round down after wrapping: -0.5 + 360 =
        // 359.5, drawn as 359.
        has(Game.run("player 0 64 0 -0.5", "hud"), "text \"359\" at 204,2 ");
        Options.NUMERIC_COMPASS.set(false);
        String out = Game.run("hud");
        Options.NUMERIC_COMPASS.set(true);
        hasNot(out, "\"359\"");
    }

    @Test
    void compassMarkerSitsOnTheWaypointsSideWithin90Degrees() {
        // an anonymous waypoint at 0,65,0 in aquamarine, shown on the compass
        Game.run("connect localhost", "player 0 64 0 0", "hold Sprint", "tick", "press Create Waypoint", "tick", "release Sprint", "tick");
        // This matches any rect drawn at y 12, so the hasNot checks below rule out every compass
        // marker, not just one at a given x.
        String marker = ",12,";
        // The marker's left edge is 211 with the waypoint dead ahead and moves one pixel per
        // degree of bearing: 301 at 90 degrees to one side, 166 at 45 degrees to the other.
        has(Game.run("player 0 64 -20 0", "hud"), "rect 211,12,215,16 #FF7FFFD4");
        has(Game.run("player 0 64 20 90", "hud"), "rect 301,12,305,16 #FF7FFFD4");
        has(Game.run("player 20 64 20 180", "hud"), "rect 166,12,170,16 #FF7FFFD4");
        // beyond 90 degrees, behind, within one block
        for (String away : new String[] {"player 0 64 20 89", "player 0 64 20 0", "player 0 64 0.5 180"}) hasNot(Game.run(away, "hud"), marker);
        Options.COMPASS_MARKERS.set(false);
        String out = Game.run("player 0 64 -20 0", "hud");
        Options.COMPASS_MARKERS.set(true);
        hasNot(out, marker);
    }

    @Test
    void keystrokesShowHeldKeysAndTheClicksOfTheLastSecond() {
        String w = "rect 30,189,50,209 #";
        has(Game.run("connect localhost", "hold Forward", "tick", "hud"), w + "DD000000");
        has(Game.run("release Forward", "tick", "hud"), w + "99777777");
        // The click count is drawn at 87,209 below the boxes. The W box spans 30,189 to 50,209 and
        // is dark while held and grey when released.
        String number = " at 87,209 ";
        // a press is down for one tick and up the next
        has(Game.run("press Attack", "tick 2", "press Attack", "tick 2", "press Attack", "tick 2", "hud"), "text \"3\"" + number);
        // The four presses fall at roughly ticks 0, 2, 4 and 12. After tick 14 only the last is
        // within 20 ticks; after tick 8 more, none is, and then no number is drawn at all.
        has(Game.run("tick 6", "press Attack", "tick 2", "hud"), "text \"4\"" + number);
        // the first three are older than a second now
        has(Game.run("tick 14", "hud"), "text \"1\"" + number);
        hasNot(Game.run("tick 8", "hud"), number);
    }

    @Test
    void pingWidgetPicksTheIconRowByItsBand() throws Exception {
        // The Tessellator's buffer is swapped by reflection for one that records the v texture
        // coordinate, scaled by 256 to a pixel row, so the test can see which icon row the widget
        // picks without drawing anything.
        Game.boot();
        double[] row = new double[1];
        Field buffer = Tessellator.class.getDeclaredField("buffer");
        buffer.setAccessible(true);
        buffer.set(Tessellator.func_178181_a(), new WorldRenderer() {
            @Override
            public WorldRenderer func_181673_a(double u, double v) {
                row[0] = v * 256;
                return this;
            }
        });
        PingWidget widget = new PingWidget(0, 0, null) { };
        // Each pair gives a ping and the expected row, at both edges of every band. Rows step by
        // 8: 1 to 149 give 176, 150 to 299 give 184, 300 to 599 give 192, 600 to 999 give 200, and
        // 1000 and above give 208. A ping of 0 gets a row of its own, 216.
        int[][] bands = {{1, 176}, {149, 176}, {150, 184}, {299, 184}, {300, 192}, {599, 192}, {600, 200}, {999, 200}, {1000, 208}, {0, 216}};
        for (int[] band : bands) {
            widget.setPing(band[0]);
            widget.render(new ScaledResolution(Minecraft.func_71410_x()));
            assertEquals(band[1], row[0], 0.001, "ping " + band[0]);
        }
    }

    @Test
    void hideHudGhostModeOrAForbiddenModuleDrawNothing() {
        String[] hud = {"text \"W\"", "text \"90\""};
        has(Game.run("connect localhost", "player 0 64 0 90", "hud"), hud);
        for (Option option : new Option[] {Options.HIDE_HUD, Options.GHOST_MODE}) {
            option.set(true);
            String out = Game.run("hud");
            option.set(false);
            hasNot(out, hud);
        }
        // A chat line carrying /sse_set:-HUDModule forbids the module. The +HUDModule line allows
        // it again before the assertion, so later tests still see the HUD.
        String out = Game.run("chat p | /sse_set:-HUDModule", "tick", "hud");
        Game.run("chat p | /sse_set:+HUDModule", "tick");
        hasNot(out, hud);
    }
}
