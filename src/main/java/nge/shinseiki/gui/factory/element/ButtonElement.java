/*
 * A GUI element that wraps a single GuiButton. Pressing the button passes this element, metadata
 * included, to the handler it was created with.
 */
package nge.shinseiki.gui.factory.element;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiButton;

/** A button that hands itself to its handler when pressed, with free metadata for the handler. */
public class ButtonElement extends Element {

    private final GuiButton button;
    private final Consumer<ButtonElement> handler;
    private Object metadata;

    public ButtonElement(int id, Consumer<ButtonElement> handler) {
        // Sized 0 by 0 until layout sets its bounds.
        this.button = new GuiButton(id, 0, 0, "");
        this.handler = handler;
    }

    public GuiButton getButton() {
        return button;
    }

    public Object getMetadata() {
        return metadata;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    @Override
    public void layout(int x, int y, int width, int height, List<GuiButton> buttonList) {
        // Sets the bounds and puts the button on the screen's list, where pressing it is detected.
        place(button, x, y, width, height, buttonList);
    }

    @Override
    public void actionPerformed(GuiButton pressed) {
        // Compares by identity, because GuiFactory sends every press to every element.
        if (pressed == button) handler.accept(this);
    }
}
