package nge.shinseiki.gui.factory.element;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

/** One piece of a GuiFactory screen; a plain Element is a blank. GuiFactory calls these methods. */
public class Element {

    // The element's own size, used where its positioning gives none.
    public int naturalWidth(FontRenderer font) {
        return 0;
    }

    public int naturalHeight(FontRenderer font) {
        return 0;
    }

    // Places the element; widgets also go back on the screen's button list.
    public void layout(int x, int y, int width, int height, List<GuiButton> buttonList) {
    }

    public void draw(FontRenderer font) {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    public void keyTyped(char typedChar, int keyCode) {
    }

    public void update() {
    }

    public void actionPerformed(GuiButton button) {
    }

    protected static void place(GuiButton button, int x, int y, int width, int height, List<GuiButton> buttonList) {
        button.field_146128_h = x;
        button.field_146129_i = y;
        button.field_146120_f = width;
        button.field_146121_g = height;
        buttonList.add(button);
    }
}
