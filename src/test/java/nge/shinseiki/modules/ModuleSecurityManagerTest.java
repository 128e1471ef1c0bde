/*
 * Drives the module permission manager through server chat commands, a build variant file and the
 * title screen's reset, checking which modules end up allowed and how often each is switched. The
 * first test keeps one game running, the second restarts it with a variant file, and the third
 * calls the manager directly with counting modules.
 */
package nge.shinseiki.modules;

import static nge.shinseiki.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.event.ClickEvent;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraftforge.client.event.GuiOpenEvent;

import nge.shinseiki.Game;

class ModuleSecurityManagerTest {

    /**
     * Counts enable and disable calls so the tests can tell whether the manager really switched a
     * module, not just marked it.
     */
    static class Counted implements Module {
        int enabled;
        int disabled;

        @Override
        public void enable() {
            enabled++;
        }

        @Override
        public void disable() {
            disabled++;
        }
    }

    static class Alpha extends Counted {
    }

    static class Beta extends Counted {
    }

    /**
     * Refuses enabled-state changes, which keeps it allowed even under -ALL.
     */
    static class Locked extends Counted {
        @Override
        public boolean canEnabledStateBeChanged() {
            return false;
        }
    }

    /**
     * Writes the permission string into the variant file under the game dir that the manager reads
     * when it initializes; callers delete it afterwards so later starts are unaffected.
     */
    private static File variant(String permissions) throws Exception {
        File file = new File(Game.boot(), "resourcepacks/shinseikimod/variant");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), permissions.getBytes());
        return file;
    }

    /**
     * Builds a chat packet whose click event runs /sse_set: with the permissions, the form in
     * which a server sends restrictions.
     */
    private static S02PacketChat set(String permissions) {
        return new S02PacketChat(new ChatComponentText("x").func_150255_a(
                new ChatStyle().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/sse_set:" + permissions))));
    }

    @Test
    void serverForbidsAndAllowsUntilThePlayerLeaves() {
        String macroOff = "button \"Macros Enabled: On\" disabled";
        // After -MacroModule the macro key opens no screen and the config shows the Macros Enabled
        // button disabled.
        has(Game.run("connect localhost", "chat Welcome | /sse_set:-MacroModule", "press Macro Editor", "tick", "press Open Config",
                "tick", "click Misc...", "screen", "esc", "esc", "tick"), "press M\nticked 1; no screen", macroOff);
        has(Game.run("chat Ok | /sse_set:+MacroModule", "press Macro Editor", "tick", "esc", "tick"), "ticked 1; screen GuiMacroEditor");
        // -ALL blocks macros yet still lets the config screen open.
        has(Game.run("chat Bye | /sse_set:-ALL", "press Macro Editor", "tick", "press Open Config", "tick", "click Misc...", "screen",
                "esc", "esc", "tick"), "press M\nticked 1; no screen", "ticked 1; screen GuiConfig", macroOff);
        // Reconnecting straight after a kick keeps the restriction, as the reset the title screen
        // schedules has not had its ten ticks.
        has(Game.run("disconnect Kicked", "connect localhost", "press Macro Editor", "tick"), "press M\nticked 1; no screen");
        has(Game.run("tick 12", "press Macro Editor", "tick", "esc", "tick"), "ticked 1; screen GuiMacroEditor");
    }

    @Test
    void buildVariantForbidsFromTheStartForGood() throws Exception {
        // The variant applies from the first tick of the new JVM, and a later server +MacroModule
        // cannot lift it.
        File file = variant("-MacroModule");
        String out;
        try {
            out = Game.restart("connect localhost", "press Macro Editor", "tick", "chat Ok | /sse_set:+MacroModule", "press Macro Editor", "tick");
        } finally {
            file.delete();
        }
        has(out, "connected to localhost\npress M\nticked 1; no screen\nchat sent\npress M\nticked 1; no screen");
    }

    @Test
    void scopesVariantAndReset() throws Exception {
        Alpha alpha = new Alpha();
        Beta beta = new Beta();
        Locked locked = new Locked();
        ModuleSecurityManager manager = new ModuleSecurityManager();
        File file = variant("-ALL;-Beta");
        try {
            // Initialize reads the variant file, so it can be deleted as soon as that call
            // returns.
            manager.initialize(Arrays.<Module>asList(alpha, beta, locked));
        } finally {
            file.delete();
        }
        // the variant's -ALL is no -ALL: only Beta goes off
        assertEquals(0, alpha.disabled);
        assertEquals(1, beta.disabled);
        assertFalse(manager.checkModuleAllowed(beta));
        // The empty entry between the two semicolons must not stop Beta being re-enabled or Alpha
        // being forbidden.
        manager.onReceive(set("+Beta;;-Alpha"));
        assertEquals(1, beta.enabled);
        assertFalse(manager.checkModuleAllowed(alpha));
        manager.onReceive(set("-ALL"));
        assertFalse(manager.checkModuleAllowed(beta));
        // Locked stays allowed under -ALL because its enabled state cannot change.
        assertTrue(manager.checkModuleAllowed(locked));
        // Opening the main menu schedules the reset: three ticks later Alpha is still forbidden,
        // thirteen ticks later it is allowed again.
        manager.onGuiOpen(new GuiOpenEvent(new GuiMainMenu()));
        Game.run("tick 3");
        assertFalse(manager.checkModuleAllowed(alpha));
        Game.run("tick 10");
        assertTrue(manager.checkModuleAllowed(alpha));
        // Beta stays forbidden after the reset because its restriction came from the variant.
        assertFalse(manager.checkModuleAllowed(beta));
        assertEquals(2, alpha.enabled);
        // Beta's disable count is still one, so -ALL did not disable the already forbidden module
        // again.
        assertEquals(1, beta.disabled);
        assertEquals(0, locked.disabled);
    }
}
