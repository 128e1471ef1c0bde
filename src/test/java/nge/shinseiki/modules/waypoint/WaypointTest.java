/*
 * Exercises the waypoint module: manager and editor screens, field checks, the colour picker, the
 * waypoints.dat line format, the create key with and without Sprint, group cycling, browsers paged
 * twelve to a page, in-world labels, reloading after a restart, and deletion. All tests share one
 * game, so groups and waypoints made by one test stay for the others; the paging tests count the
 * existing groups instead of assuming a fixed number.
 */
package nge.shinseiki.modules.waypoint;

import static nge.shinseiki.Game.has;
import static nge.shinseiki.Game.hasNot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.util.io.FileUtil;

class WaypointTest {

    /**
     * Booting first makes sure the mod and its modules exist even when this is the first test to
     * run.
     */
    private static WaypointModule module() {
        Game.boot();
        return (WaypointModule) ShinSeikiMod.getMod().getModule(WaypointModule.class);
    }

    private static String file() throws IOException {
        return new String(Files.readAllBytes(new File(Game.boot(), "config/shinseikimod/waypoints.dat").toPath()), StandardCharsets.UTF_8);
    }

    /** Makes a waypoint at the player's block with the editor; more runs before saving. */
    private static String create(String name, String group, String... more) {
        List<String> commands = new ArrayList<>(Arrays.asList("press Create Waypoint", "tick", "field 1 " + name, "field 2 " + group));
        commands.addAll(Arrays.asList(more));
        commands.addAll(Arrays.asList("tick", "click Save & Close"));
        return Game.run(commands.toArray(new String[0]));
    }

    /** Anonymous waypoints: Sprint held while Create Waypoint is pressed. */
    private static String quick(int count) {
        // Sprint stays held across every press, and each press is followed by a tick so it is seen
        // on its own.
        List<String> commands = new ArrayList<>(Arrays.asList("hold Sprint", "tick"));
        for (int i = 0; i < count; i++) commands.addAll(Arrays.asList("press Create Waypoint", "tick"));
        commands.addAll(Arrays.asList("release Sprint", "tick"));
        return Game.run(commands.toArray(new String[0]));
    }

    @Test
    void managerEditorChecksFieldsPicksColourAndSaves() throws IOException {
        has(Game.run("connect localhost", "player 100 64 -50 0", "press Waypoint Manager", "tick", "screen"), "text \"Waypoint Manager\"",
                "button \"Create Waypoint\"\nbutton \"Browse Waypoints\"\nbutton \"Select Waypoint Group\"\nbutton \"Close\"");
        // The coordinate fields are filled from the player's block at 100 64 -50, with y one above
        // the feet. Save & Close is disabled while the name is empty.
        has(Game.run("click Create Waypoint", "tick", "screen"), "text \"Waypoint Manager > Create\"",
                "field 3 \"100\"\nfield 4 \"65\"\nfield 5 \"-50\"\nbutton \"Ingame & Compass\"", "button \"Save & Close\" disabled");
        // each click shows the next visibility, around to the first
        hasNot(Game.run("click Ingame & Compass", "click Hidden", "click Compass Only", "click Ingame Only"), "no button");
        // Each entry edits one field after valid values are set. The first six make the form
        // invalid: empty name, empty group, non-numeric x, y of 256 or -1, and a fractional z. y
        // values of 255 and 0 are allowed, so y must lie in 0 to 255.
        String[] edits = {"1", "2", "3 x", "4 256", "4 -1", "5 1.5", "4 255", "4 0"};
        for (int i = 0; i < edits.length; i++) {
            String out = Game.run("field 1 home", "field 2 base", "field 3 100", "field 4 65", "field 5 -50", "field " + edits[i], "tick", "screen");
            assertEquals(i < 6, out.contains("\"Save & Close\" disabled"), edits[i] + ":\n" + out);
        }
        // Red 1, Green 0 and Blue 0.5 give the label colour FF0080.
        has(Game.run("field 4 65", "click Color", "drag Red 1", "drag Green 0", "drag Blue 0.5", "click Done", "tick", "screen"),
                "screen GuiWaypointEditor", "\"Color\" at 310,145 #FF0080");
        has(Game.run("click Save & Close", "hud"), "no screen", "text \"Waypoint group: base\"", "text \"home (0m)\"");
        assertTrue(file().startsWith("1\n"));
        // A saved waypoint is one tab-separated line: name, group, x, y, z, colour and visibility.
        has(file(), "\nhome\tbase\t100\t65\t-50\t16711808\tBOTH\n");
        // The group notice is gone within 41 ticks.
        hasNot(Game.run("tick 41", "hud"), "Waypoint group");
    }

    @Test
    void createKeyOpensEditorOrWithSprintNamesByGroupSize() {
        WaypointModule module = module();
        // Opened from the create key, the editor has no Save & Back, since that button appears
        // only when editing from the browser.
        String out = Game.run("connect localhost", "player 7 70 7 0", "press Create Waypoint", "tick", "screen");
        has(out, "button \"Save & Close\" disabled\nbutton \"Close\"");
        hasNot(out, "Save & Back");
        has(Game.run("click Close"), "no screen");
        // Quick waypoints go into the selected group and are named by the group's size at
        // creation, so two of them become [0] and [1].
        module.selectGroup("quick");
        quick(2);
        has(Game.run("hud"), "text \"[0] (0m)\"", "text \"[1] (0m)\"");
        // Next Waypoint Group goes round every group; quick is the newest, so the first step wraps to default
        List<String> groups = new ArrayList<>(module.getWaypointGroups());
        assertEquals("default", groups.get(0));
        int at = groups.indexOf("quick");
        // Pressing the key once per group walks the whole list and ends back on quick.
        for (int i = 1; i <= groups.size(); i++) {
            has(Game.run("press Next Waypoint Group", "tick", "hud"), "text \"Waypoint group: " + groups.get((at + i) % groups.size()) + "\"");
        }
    }

    @Test
    void browsersShowTwelveAPageAndEditWaypoints() throws IOException {
        WaypointModule module = module();
        Game.run("connect localhost", "player 0 64 0 0");
        // One waypoint per new group is added until there are 13 groups, one more than a page
        // holds.
        for (int i = module.getWaypointGroups().size(); i < 13; i++) create("p", "page" + i);
        List<String> groups = new ArrayList<>(module.getWaypointGroups());
        String browse = "press Waypoint Manager\ntick\nclick Browse Waypoints";
        has(Game.run(browse.split("\n")), "screen GuiWaypointGroupBrowser");
        // Page one ends with the twelfth group, then Next and Back; page two holds the thirteenth,
        // and the last page has no Next.
        has(Game.run("screen"), "button \"" + groups.get(11) + "\"\nbutton \"Next\"\nbutton \"Back\"");
        has(Game.run("click Next", "screen"), "button \"" + groups.get(12) + "\"", "button \"Previous\"\nbutton \"Back\"");
        hasNot(Game.run("screen"), "\"Next\"");
        has(Game.run("click Previous", "screen"), "button \"default\"");
        Game.run("click Back", "click Close");
        // twelve waypoints fit one page, the thirteenth makes a second
        for (Waypoint waypoint : new ArrayList<>(module.getWaypointsInGroup("default"))) module.deleteWaypoint(waypoint);
        module.selectGroup("default");
        quick(12);
        has(Game.run((browse + "\nclick default\nscreen").split("\n")), "button \"[11]\"\nbutton \"Back\"");
        Game.run("click Back", "click Back", "click Close");
        quick(1);
        has(Game.run((browse + "\nclick default\nscreen").split("\n")), "button \"[11]\"\nbutton \"Next\"");
        has(Game.run("click Next", "screen"), "button \"[12]\"\nbutton \"Previous\"\nbutton \"Back\"");
        // A waypoint opened from the browser gets the Edit title and Save & Back, both disabled at
        // first.
        has(Game.run("click Previous", "click [0]", "screen"), "text \"Waypoint Manager > Edit\"",
                "button \"Save & Back\" disabled\nbutton \"Save & Close\" disabled\nbutton \"Back\"");
        // Saving with Save & Back returns to the waypoint browser and rewrites the file with the
        // new name.
        has(Game.run("field 1 first", "tick", "click Save & Back"), "screen GuiWaypointBrowser");
        has(file(), "\nfirst\tdefault\t0\t65\t0\t");
        has(Game.run("click Back", "click Back", "click Select Waypoint Group", "click " + groups.get(1), "tick", "hud"), "text \"Waypoint group: " + groups.get(1) + "\"");
    }

    @Test
    void worldDrawsIngameWaypointsWithLabelNearerThan64() {
        Game.run("connect localhost", "player 0 64 0 0");
        // Visibility cycles Ingame & Compass, Hidden, Compass Only, Ingame Only, so "compass" ends
        // up Compass Only and "ingame" ends up Ingame Only.
        create("near", "world");
        create("compass", "world", "click Ingame & Compass", "click Hidden");
        create("ingame", "world", "click Ingame & Compass", "click Hidden", "click Compass Only");
        String out = Game.run("player 0 64 -30 0", "hud");
        // Labels show the distance in metres. The compass-only waypoint gets no world label, and
        // at 70 blocks, beyond 64, "near" loses its label.
        has(out, "text \"near (30m)\"", "text \"ingame (30m)\"");
        hasNot(out, "compass (");
        hasNot(Game.run("player 0 64 -70 0", "hud"), "near (");
        Options.INGAME_WAYPOINTS.set(false);
        out = Game.run("player 0 64 -30 0", "hud");
        Options.INGAME_WAYPOINTS.set(true);
        hasNot(out, "near (");
    }

    @Test
    void waypointsComeBackAfterRestartFromTheirLines() throws Exception {
        Game.run("connect localhost", "player 5 64 5 0");
        create("kept", "saved");
        has(file(), "\nkept\tsaved\t5\t65\t5\t");
        // the group is on the first or the second page, as the other tests made groups or not
        has(Game.restart("player 5 64 5 0", "press Waypoint Manager", "tick", "click Select Waypoint Group", "click saved", "click Next",
                "click saved", "esc", "tick", "hud"), "text \"Waypoint group: saved\"", "text \"kept (0m)\"");
        // The line has a space in the name, a negative coordinate and COMPASS visibility, and
        // serializes back unchanged.
        String line = "a b\tg\t-1\t0\t2\t11259375\tCOMPASS";
        Waypoint waypoint = new Waypoint();
        waypoint.deserialize(line);
        assertEquals(line, waypoint.serialize());
        // Reading a file that does not exist throws IOException; the two lambdas are never needed.
        assertThrows(IOException.class, () -> FileUtil.readLineStorage(new File(Game.boot(), "none.dat"), (l, n) -> { }, (v, l) -> l));
    }

    @Test
    void deletingTheLastWaypointDropsItsGroupButNeverDefault() throws IOException {
        WaypointModule module = module();
        Game.run("connect localhost", "player 3 64 3 0");
        create("solo", "temp");
        // Removing the only waypoint of "temp" also removes the group, moves the selection to
        // default, and drops it from the file.
        module.deleteWaypoint(module.getWaypointsInGroup("temp").get(0));
        assertFalse(module.getWaypointGroups().contains("temp"));
        has(Game.run("tick", "hud"), "text \"Waypoint group: default\"");
        hasNot(file(), "solo");
        quick(1);
        // Emptying default still keeps that group.
        for (Waypoint waypoint : new ArrayList<>(module.getWaypointsInGroup("default"))) module.deleteWaypoint(waypoint);
        assertTrue(module.getWaypointGroups().contains("default"));
    }
}
