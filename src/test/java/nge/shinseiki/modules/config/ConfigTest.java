/*
 * Checks the config screens through the launcher: layout and navigation of groups, saving a
 * toggled option to the Forge config file and reading it back in a new JVM, locking of options by
 * Ghost Mode and by server restrictions, and the order sortOptions gives bound options.
 */
package nge.shinseiki.modules.config;

import static nge.shinseiki.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.option.BoundOption;
import nge.shinseiki.modules.config.option.Option;
import nge.shinseiki.modules.config.option.OptionBinding;
import nge.shinseiki.modules.config.option.OptionGroup;

class ConfigTest {

    @Test
    void screensShowGroupsSortedThreeToARowAndNavigate() {
        String top = Game.run("press Open Config", "tick", "screen");
        // Group buttons come first in name order, then the ungrouped options, then Done.
        has(top, "button \"Chat...\"\nbutton \"Combat...\"\nbutton \"HUD...\"\nbutton \"Misc...\"\nbutton \"No Render...\"\n"
                + "button \"Ghost Mode: Off\"\nbutton \"Hide HUD: Off\"\nbutton \"Done\"");
        // With three buttons a row, twenty pixels apart from 45, the third button (HUD) sits in
        // the first row, the fourth (Misc) in the second and the seventh (Hide HUD) in the third;
        // Done stays at 214.
        for (String at : new String[] {"\"HUD...\" at \\d+,45", "\"Misc...\" at \\d+,65", "\"Hide HUD: Off\" at \\d+,85", "\"Done\" at \\d+,214"})
            assertTrue(Pattern.compile(at).matcher(top).find(), at + " in:\n" + top);
        has(Game.run("click Combat...", "screen"), "text \"SSE Config > Combat\"", "button \"Attack Bling: ", "button \"Back\"");
        has(Game.run("click Back", "screen"), "text \"SSE Config\" ");
        // Escape in a group screen returns to the top screen after a tick, like Back.
        has(Game.run("click Combat...", "esc", "tick", "screen"), "text \"SSE Config\" ");
        has(Game.run("click Done"), "no screen");
    }

    @Test
    void toggledOptionIsSavedAtOnceAndLoadedAtStart() throws Exception {
        // Each button shows the current state, so clicking "Attack Bling: Off" turns it on and
        // leaves the label reading On.
        String both = "button \"Attack Bling: On\"\nbutton \"Damage Ind.: Off\"";
        has(Game.run("press Open Config", "tick", "click Combat...", "click Attack Bling: Off", "click Damage Ind.: On", "screen", "esc", "esc", "tick"), both);
        // Each option is a Forge boolean entry under its own short key.
        has(new String(Files.readAllBytes(new File(Game.boot(), "config/shinseikimod.cfg").toPath()), StandardCharsets.UTF_8), "B:attackbling=true", "B:damageind=false");
        has(Game.restart("press Open Config", "tick", "click Combat...", "screen"), both);
        // The defaults are put back because every later test in this JVM shares the same options.
        Options.ATTACK_BLING.set(false);
        Options.DAMAGE_INDICATORS.set(true);
    }

    @Test
    void ghostModeAndForbiddenModulesLockOptions() {
        // 7.5 is the zombie's health text from the damage indicator; "W" comes from the keystroke
        // widget.
        String zombie = "text \"7.5\"";
        has(Game.run("spawn Zombie 3 64 0 15 4", "hud"), "text \"W\"", zombie);
        // With Ghost Mode on, the click on Hide HUD changes nothing: both buttons show disabled
        // and neither the HUD nor the health text is drawn.
        String out = Game.run("press Open Config", "tick", "click Ghost Mode: Off", "click Hide HUD: Off", "screen", "click Combat...", "screen", "esc", "esc", "tick", "hud");
        has(out, "button \"Hide HUD: Off\" disabled", "button \"Damage Ind.: On\" disabled");
        assertTrue(!out.contains("text \"W\"") && !out.contains(zombie), out);
        has(Game.run("press Open Config", "tick", "click Ghost Mode: On", "click Done", "hud"), "text \"W\"", zombie);
        // A server restriction on the damage indicator module locks its option button just as
        // Ghost Mode does.
        out = Game.run("chat p | /sse_set:-DamageIndicatorModule", "tick", "press Open Config", "tick", "click Combat...", "screen", "esc", "esc", "tick");
        Game.run("chat p | /sse_set:+DamageIndicatorModule", "tick");
        has(out, "button \"Damage Ind.: On\" disabled");
    }

    @Test
    void sortOptionsPutsBoundOptionsAfterTheirParentInTheGroup() {
        Game.boot();
        OptionGroup group = new OptionGroup("Test");
        Option parent = new Option("P", false);
        Option child = new BoundOption(parent, OptionBinding.ENABLED_WHEN_PARENT_ENABLED, "C", false);
        Option grandchild = new BoundOption(child, OptionBinding.ENABLED_WHEN_PARENT_ENABLED, "G", false);
        Option outside = new BoundOption(Options.GHOST_MODE, OptionBinding.ENABLED_WHEN_PARENT_ENABLED, "O", false);
        for (Option option : new Option[] {grandchild, child, parent, outside}) Options.registerOption(group, option);
        Options.sortOptions();
        assertEquals(Arrays.asList(parent, outside, child, grandchild), Options.getOptions(group));
    }
}
