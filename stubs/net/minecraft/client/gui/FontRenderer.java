// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.DrawLog;

/** Every glyph is 6 pixels wide; drawn text is recorded, not rendered. */
public class FontRenderer {
    public int field_78288_b = 9;

    /** getStringWidth; § and the code after it take no room. */
    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else width += 6;
        }
        return width;
    }

    public int func_78263_a(char c) {
        return 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        DrawLog.text(text, x, y, color);
        return (int) x + func_78256_a(text);
    }

    /** listFormattedStringToWidth: breaks the text at spaces so each line fits the width. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && func_78256_a(longer) > width) {
                    lines.add(line);
                    longer = word;
                }
                line = longer;
            }
            lines.add(line);
        }
        return lines;
    }
}
