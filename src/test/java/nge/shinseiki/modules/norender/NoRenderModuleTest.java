/*
 * Tests the No Render config. Switching Zombie off stops both the zombie and its "7.5" label from
 * being drawn, and the setting survives a restart. Forbidding the module draws the zombie again
 * and allowing it hides the zombie again. Switching Zombie back on restores drawing. Two private
 * helpers that make button names and categories are called by reflection.
 */
package nge.shinseiki.modules.norender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.passive.AbstractChestHorse;
import net.minecraft.entity.passive.EntityShoulderRiding;

import nge.shinseiki.Game;
import nge.shinseiki.ShinSeikiMod;

class NoRenderModuleTest {

    @Test
    void typeSwitchedOffIsNotDrawnUntilOnAgainOrForbidden() throws Exception {
        String out = Game.run("spawn Zombie 3 64 0 15 4", "press Open No Render Config", "tick", "screen");
        assertTrue(out.contains("text \"SSE Config > No Render\"") && out.contains("button \"Animal...\"\nbutton \"Misc...\"\nbutton \"Mob...\""), out);
        out = Game.run("click Mob...", "click Zombie: On", "screen", "esc", "esc", "tick", "hud");
        // The button shows the new state, and neither the entity nor its label text at -19,0 is
        // drawn.
        assertTrue(out.contains("button \"Zombie: Off\"") && !out.contains("entity Zombie") && !out.contains("7.5"), out);
        // The restarted game reads the saved setting, so the freshly spawned zombie is hidden too.
        String restarted = Game.restart("spawn Zombie 3 64 0", "hud");
        assertTrue(restarted.contains("spawned Zombie") && !restarted.contains("entity Zombie"), restarted);
        assertTrue(Game.run("chat p | /sse_set:-NoRenderModule", "tick", "hud").contains("entity Zombie"));
        assertTrue(!Game.run("chat p | /sse_set:+NoRenderModule", "tick", "hud").contains("entity Zombie"));
        out = Game.run("press Open No Render Config", "tick", "click Mob...", "click Zombie: Off", "esc", "esc", "tick", "hud");
        // Once back on, the label is drawn directly before the entity.
        assertTrue(out.contains("text \"7.5\" at -19,0 #FFFFFF\nentity Zombie"), out);
    }

    @Test
    void prettyNamesAndCategories() throws Exception {
        String out = Game.run("press Open No Render Config", "tick", "click Misc...", "screen", "esc", "esc", "tick");
        assertTrue(out.contains("button \"Minecart Empty: On\"") && out.contains("button \"Armor Stand: On\""), out);
        Object module = ShinSeikiMod.getMod().getModule(NoRenderModule.class);
        Method name = NoRenderModule.class.getDeclaredMethod("getPrettyName", String.class);
        Method category = NoRenderModule.class.getDeclaredMethod("getPrettyCategory", Class.class);
        name.setAccessible(true);
        category.setAccessible(true);
        // The "Entity" prefix is dropped and the rest is split into capitalised words, so "XP" and
        // "TNT" become "Xp" and "Tnt". The tipped arrow gets a special name.
        assertEquals("Xp Orb", name.invoke(module, "EntityXPOrb"));
        assertEquals("Minecart Tnt", name.invoke(module, "EntityMinecartTNT"));
        assertEquals("(Tipped) Arrow", name.invoke(module, "EntityTippedArrow"));
        // The chest horse gets a category of its own, while the shoulder-riding class falls under
        // Animal.
        assertEquals("Horse", category.invoke(module, AbstractChestHorse.class));
        assertEquals("Animal", category.invoke(module, EntityShoulderRiding.class));
    }
}
