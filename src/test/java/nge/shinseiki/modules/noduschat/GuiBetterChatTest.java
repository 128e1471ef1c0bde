/*
 * Tests the chat replacement. With Nodus Chat and Anti Spam on, a repeated message is drawn once
 * with a counter; the plain view still shows every line; history is capped at 100 lines unless
 * infinite; a repeat merges only when its earlier copy is among the last twelve messages; and a
 * message sent with an id replaces the earlier one. GuiNewChat's private line lists are read by
 * reflection to count and read what is stored. Each test sets the options it needs and resets them
 * at its end.
 */
package nge.shinseiki.modules.noduschat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.util.text.TextComponentString;

import nge.shinseiki.Game;
import nge.shinseiki.modules.config.Options;

class GuiBetterChatTest {

    private static int count(String out, String part) {
        // The -1 limit keeps trailing empty pieces, so an occurrence at the very end still counts;
        // the number of pieces minus one is the number of matches. The part is used as a regex.
        return out.split(part, -1).length - 1;
    }

    @SuppressWarnings("unchecked")
    private static List<ChatLine> lines(String name) throws Exception {
        Field field = GuiNewChat.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<ChatLine>) field.get(Minecraft.func_71410_x().field_71456_v.func_146158_b());
    }

    private static void chat(String... lines) {
        for (String line : lines) Game.run("chat " + line);
    }

    @BeforeAll
    static void join() {
        Game.run("connect localhost", "tick");
    }

    @Test
    void repeatsShowOnceWithACounterAndThePlainViewShowsEveryLine() {
        String out = Game.run("press Open Config", "tick", "click Chat...", "click Nodus Chat: Off", "click Anti Spam: Off", "esc", "esc",
                "tick", "chat hello", "chat hello", "chat hello", "hud");
        // Three "hello" lines draw as one "hello [x3]". With Nodus Chat then turned off, all three
        // plain lines are drawn, so the stored lines are never merged, only the drawn view.
        assertTrue(out.contains("text \"hello [x3]\"") && count(out, "text \"hello") == 1, out);
        out = Game.run("press Open Config", "tick", "click Chat...", "click Nodus Chat: On", "esc", "esc", "tick", "hud");
        Options.ANTI_SPAM.set(false);
        assertEquals(3, count(out, "text \"hello\""), out);
    }

    @Test
    void historyKeepsAHundredLinesUnlessInfinite() throws Exception {
        Options.NODUS_CHAT.set(true);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 110; i++) lines.add("line " + i);
        chat(lines.toArray(new String[0]));
        // Both lists stop at 100 after 110 lines. With infinite history the next 110 are all kept:
        // 100 + 110 = 210.
        assertEquals(100, lines("field_146252_h").size());
        assertEquals(100, lines("field_146253_i").size());
        Options.INFINITE_HISTORY.set(true);
        chat(lines.toArray(new String[0]));
        Options.INFINITE_HISTORY.set(false);
        Options.NODUS_CHAT.set(false);
        assertEquals(210, lines("field_146252_h").size());
        assertEquals(210, lines("field_146253_i").size());
    }

    @Test
    void onlyTheLastTwelveMessagesMergeAndAnIdReplacesInstead() throws Exception {
        Options.NODUS_CHAT.set(true);
        Options.ANTI_SPAM.set(true);
        GuiNewChat chat = Minecraft.func_71410_x().field_71456_v.func_146158_b();
        // The chat is cleared first, so the oldest drawn line is this test's first "a".
        chat.func_146231_a(false);
        // The second "a" comes after 11 other lines and merges into the first, which stays at the
        // oldest position. The second "b" comes after 12 others and stands alone. The third "b"
        // follows it directly and merges.
        chat("a", "p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9", "p10", "p11", "a", "b", "q1", "q2", "q3", "q4", "q5", "q6", "q7", "q8",
                "q9", "q10", "q11", "q12", "b", "b");
        // Two messages with the same id leave a single "c", with no counter.
        chat.func_146234_a(new TextComponentString("c"), 7);
        chat.func_146234_a(new TextComponentString("c"), 7);
        StringBuilder drawn = new StringBuilder();
        for (ChatLine line : lines("field_146253_i")) drawn.append(line.func_151461_a().func_150260_c()).append('|');
        Options.ANTI_SPAM.set(false);
        Options.NODUS_CHAT.set(false);
        assertTrue(drawn.toString().startsWith("c|b [x2]|q12|"), drawn.toString());
        assertTrue(drawn.toString().contains("|q1|b|p11|"), drawn.toString());
        assertTrue(drawn.toString().endsWith("|p1|a [x2]|"), drawn.toString());
    }

    @Test
    void aRefreshOrAClearWithinTheWindowKeepsTheMessageShown() throws Exception {
        Options.NODUS_CHAT.set(true);
        Options.ANTI_SPAM.set(true);
        GuiNewChat chat = Minecraft.func_71410_x().field_71456_v.func_146158_b();
        // A refresh after a merged repeat must still draw the message. After a clear, a repeat of
        // the cleared line must be drawn rather than merged into a line that is no longer shown.
        chat("refreshed", "refreshed");
        chat.func_146245_b();
        String refreshed = Game.run("hud");
        chat.func_146231_a(false);
        chat("cleared");
        chat.func_146231_a(false);
        chat("cleared");
        String cleared = Game.run("hud");
        Options.ANTI_SPAM.set(false);
        Options.NODUS_CHAT.set(false);
        assertTrue(refreshed.contains("text \"refreshed\""), refreshed);
        assertTrue(cleared.contains("text \"cleared\""), cleared);
    }
}
