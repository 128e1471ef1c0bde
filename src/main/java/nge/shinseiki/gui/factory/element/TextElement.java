package nge.shinseiki.gui.factory.element;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

/** A line of text drawn in its colour; its own size is the text's width and the font height. */
public class TextElement extends Element {

    private String text = "";
    private int color = 0xFFFFFF;
    private int x, y;

    public TextElement setText(String text, int color) {
        this.text = text;
        this.color = color;
        return this;
    }

    // Changes the text and keeps the colour.
    public void setCaption(String text) {
        this.text = text;
    }

    @Override
    public int naturalWidth(FontRenderer font) {
        return font.func_78256_a(text);
    }

    @Override
    public int naturalHeight(FontRenderer font) {
        return font.field_78288_b;
    }

    @Override
    public void layout(int x, int y, int width, int height, List<GuiButton> buttonList) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(FontRenderer font) {
        font.func_175063_a(text, x, y, color);
    }
}
