/*
 * A GUI element that wraps a single GuiTextField. The screen forwards drawing, clicks, keys and
 * ticks to it, and the field keeps its own text.
 */
package nge.shinseiki.gui.factory.element;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;

/** A text field; it takes the screen's clicks and keys and keeps its text across layouts. */
public class InputElement extends Element {

    private final GuiTextField textField;

    public InputElement(int id, FontRenderer font) {
        // Zero size until the first layout.
        this.textField = new GuiTextField(id, font, 0, 0, 0, 0);
    }

    public GuiTextField getTextField() {
        return textField;
    }

    @Override
    public void layout(int x, int y, int width, int height, List<GuiButton> buttonList) {
        // Only moves and resizes the field, so typed text survives a new layout. The field is not
        // a GuiButton and is never put on the button list.
        textField.field_146209_f = x;
        textField.field_146210_g = y;
        textField.field_146218_h = width;
        textField.field_146219_i = height;
    }

    @Override
    public void draw(FontRenderer font) {
        // Drawn with the other elements, before the screen's buttons.
        textField.func_146194_f();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // The click is what lets the field take or drop focus.
        textField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        // Every key except Escape ends up here.
        textField.func_146201_a(typedChar, keyCode);
    }

    @Override
    public void update() {
        // Called once per screen tick.
        textField.func_146178_a();
    }
}
