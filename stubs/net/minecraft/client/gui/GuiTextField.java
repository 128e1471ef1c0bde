// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    public int field_146209_f, field_146210_g;
    public int field_146218_h, field_146219_i;
    private String text = "";
    private int maxLength = 32;
    private int cursorCounter;
    private boolean focused;
    private boolean enabled = true;
    private int cursor;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    public void func_146178_a() {
        cursorCounter++;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        func_146190_e(this.text.length());
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        if (text.length() > length) text = text.substring(0, length);
    }

    public void func_146190_e(int position) {
        cursor = Math.max(0, Math.min(text.length(), position));
    }

    public void func_146196_d() {
        func_146190_e(0);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public void func_146184_c(boolean enabled) {
        this.enabled = enabled;
    }

    /** textboxKeyTyped: backspace (14) deletes before the cursor, a printable char goes in at it. */
    public boolean func_146201_a(char c, int keyCode) {
        if (!focused || !enabled) return false;
        if (keyCode == 14) {
            if (cursor > 0) {
                text = text.substring(0, cursor - 1) + text.substring(cursor);
                cursor--;
            }
            return true;
        }
        if (c < ' ' || c == 127 || c == '§') return false;
        if (text.length() < maxLength) {
            text = text.substring(0, cursor) + c + text.substring(cursor);
            cursor++;
        }
        return true;
    }

    /** mouseClicked: a click inside focuses the field and puts the cursor at the end, one outside unfocuses it. */
    public boolean func_146192_a(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        focused = inside;
        if (inside) cursor = text.length();
        return inside;
    }

    /** drawTextBox: records the text; the launcher learns which fields were drawn. */
    public void func_146194_f() {
        font.func_175063_a(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, enabled ? 0xE0E0E0 : 0x707070);
        Main.drawn.add(this);
    }
}
