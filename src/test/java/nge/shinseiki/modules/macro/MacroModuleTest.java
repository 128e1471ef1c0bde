/*
 * Exercises the macro module through its editor screen, its saved macros.dat file, its keys and
 * its line format. The class setup connects once and spawns two other players, so the selectors in
 * macro commands have targets. All tests share one game, so the editing tests move to different
 * macros (2 and 3) and their edits stay in the file for later tests.
 */
package nge.shinseiki.modules.macro;

import static nge.shinseiki.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;

class MacroModuleTest {

    /** Runs the commands and returns their answers and what the stand-in server printed. */
    private static String sent(String... commands) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            return Game.run(commands) + printed;
        } finally {
            System.setOut(out);
        }
    }

    @BeforeAll
    static void join() {
        Game.run("connect localhost", "spawn Player Alex 3 64 0", "spawn Player Sam 40 64 0");
    }

    @Test
    void editorShowsTheFirstMacro() {
        has(Game.run("press Macro Editor", "tick", "screen", "esc", "tick"), "text \"Macro Editor\"", "field 1 \"Command 1 of Macro 1\"",
                "text \"Macro 1 contains 1 command(s), selected command 1\"", "button \"Previous Macro\"\nbutton \"Next Macro\"\n"
                + "button \"Next Command\"\nbutton \"Previous Command\"\nbutton \"Remove Command\"\nbutton \"Add Command\"\n"
                + "slider \"Delay: 100ms\" at 0.00\nbutton \"Done\"");
    }

    @Test
    void editsAreKeptSavedAndLoadedAtStart() throws Exception {
        // Remove Command pressed twice on two commands leaves one, so the editor keeps at least
        // one command. Dragging Delay to 1 puts the slider at its right end, 10000ms.
        String out = Game.run("press Macro Editor", "tick", "click Next Macro", "field 1 first", "click Add Command", "screen",
                "field 1 second", "click Previous Macro", "click Next Macro", "screen", "click Next Command", "screen",
                "click Remove Command", "click Remove Command", "drag Delay 1", "screen", "click Done");
        // Index 0 is the output before the first screen dump, so indexes 1 to 4 are the four dumps
        // in order.
        String[] screens = out.split("\nscreen GuiMacroEditor\n");
        has(screens[1], "Macro 2 contains 2 command(s), selected command 2", "field 1 \"Command 2 of this macro\"");
        has(screens[2], "Macro 2 contains 2 command(s), selected command 1", "field 1 \"first\"");
        has(screens[3], "field 1 \"second\"");
        has(screens[4], "Macro 2 contains 1 command(s), selected command 1", "field 1 \"first\"", "slider \"Delay: 10000ms\" at 1.00");
        has(out, "clicked Done; no screen");
        // Each macro is saved as its delay index followed by tab-separated commands: macro 2 is
        // saved as index 8 (10000ms) with the single command "first".
        has(new String(Files.readAllBytes(new File(Game.boot(), "config/shinseikimod/macros.dat").toPath())), "1\n", "\n8\tfirst\n");
        // Game.restart starts a fresh game that reads macros.dat, so the edit and its delay
        // survive only through the file.
        has(Game.restart("press Macro Editor", "tick", "click Next Macro", "screen"), "field 1 \"first\"", "slider \"Delay: 10000ms\"");
    }

    @Test
    void keySendsCommandsWithSelectorsOnePerDelay() throws Exception {
        has(Game.run("press Macro Editor", "tick", "click Next Macro", "click Next Macro", "field 1 hi @@s @@p", "click Add Command",
                "field 1 ", "click Add Command", "field 1 to @@r", "drag Delay 0.28", "esc", "tick"), "slider \"Delay: 500ms\"");
        // The empty middle command is kept as an empty field between two tabs, and the 500ms delay
        // is saved as index 2.
        has(new String(Files.readAllBytes(new File(Game.boot(), "config/shinseikimod/macros.dat").toPath())), "\n2\thi @@s @@p\t\tto @@r\n");
        // Commands go out one per delay, and 500ms is 10 ticks. By three ticks in, only the first
        // command has been sent, with its selectors replaced.
        String early = sent("press Macro 3", "tick", "tick 2");
        has(early, "server received: hi Player Alex");
        assertFalse(early.contains("server received: to"), early);
        // Twenty-two ticks later the empty second command has sent nothing and the third has gone
        // out with @@r resolved to one player name, so exactly one message appears in this window.
        String late = sent("tick 22");
        assertTrue(late.matches("(?s).*server received: to (Player|Alex|Sam)\n.*"), late);
        assertEquals(1, late.split("server received").length - 1, late);
    }

    @Test
    void macrosDisabledLeavesTheKeysAlone() {
        // Macros are switched off through the config screen and switched back on before the
        // assertion; in between, neither the editor key nor a macro key does anything.
        Game.run("press Open Config", "tick", "click Misc...", "click Macros Enabled: On", "esc", "esc", "tick");
        String out = sent("press Macro Editor", "tick", "press Macro 1", "tick 3");
        Game.run("press Open Config", "tick", "click Misc...", "click Macros Enabled: Off", "esc", "esc", "tick");
        assertFalse(out.contains("GuiMacroEditor") || out.contains("server received"), out);
    }

    @Test
    void lineRoundTripAndDelayClamping() {
        Macro macro = new Macro(1);
        // The first field is the delay index and each following tab-separated field is a command,
        // empty ones included, so "3\tfirst\t\tthird" serializes back unchanged.
        macro.deserialize("3\tfirst\t\tthird");
        assertEquals(Arrays.asList("first", "", "third"), macro.getCommands());
        assertEquals("3\tfirst\t\tthird", macro.serialize());
        // An out-of-range index is clamped rather than rejected: 42 becomes the last index and -4
        // becomes 0. A trailing tab yields a single empty command.
        macro.deserialize("42\t");
        assertEquals(Arrays.asList(""), macro.getCommands());
        assertEquals(Macro.DELAYS.length - 1, macro.getDelayIndex());
        macro.deserialize("-4\tx");
        assertEquals(0, macro.getDelayIndex());
    }
}
