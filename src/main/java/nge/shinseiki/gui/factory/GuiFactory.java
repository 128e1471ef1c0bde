/*
 * A GuiScreen base class that keeps an ordered list of positioned elements and lays them out in
 * rows inside padded margins each time the screen is initialised. Drawing, keys, clicks, button
 * presses and ticks are forwarded to every element in list order. Subclasses add elements through
 * the add methods inside createGui; the Positioning objects then keep the sizes computed for each
 * layout.
 */
package nge.shinseiki.gui.factory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.factory.element.Element;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.gui.factory.element.SliderElement;
import nge.shinseiki.gui.factory.element.TextElement;

/**
 * A screen built from elements. Subclasses call createGui once from their constructor; the
 * elements exist from then on and initGui only lays them out again, so the screen can be shown
 * again and keeps its contents. Elements go left to right in rows; alignBottom ones form one row
 * at the bottom.
 */
public abstract class GuiFactory extends GuiScreen {

    /**
     * Add order is layout order, draw order and event order.
     */
    private final List<Positioning> elements = new ArrayList<>();
    /**
     * Left unset, they stay 0 and the area is the whole screen.
     */
    private double padLeft, padRight, padTop, padBottom;

    protected abstract void createGui();

    // Leaves the screen; overrides may go elsewhere instead.
    protected void closeGui() {
        field_146297_k.func_147108_a(null);
    }

    // Fractions of the screen kept free at each side.
    protected void setPadding(double left, double right, double top, double bottom) {
        padLeft = left;
        padRight = right;
        padTop = top;
        padBottom = bottom;
    }

    protected TextElement addText(Positioning pos) {
        return add(new TextElement(), pos);
    }

    protected void addBlank(Positioning pos) {
        add(new Element(), pos);
    }

    protected ButtonElement addButton(Consumer<ButtonElement> handler, Positioning pos) {
        // The id is the index this element takes in the list, blanks included, so no two widgets
        // share an id.
        return add(new ButtonElement(elements.size(), handler), pos);
    }

    protected InputElement addInput(Positioning pos) {
        return add(new InputElement(elements.size(), Minecraft.func_71410_x().field_71466_p), pos);
    }

    protected SliderElement addSlider(float min, float max, float initial, BiFunction<SliderElement, Float, String> label, BiConsumer<SliderElement, Float> listener, Positioning pos) {
        return add(new SliderElement(elements.size(), min, max, initial, label, listener), pos);
    }

    private <T extends Element> T add(T element, Positioning pos) {
        // Binds the positioning to the element; passing one Positioning twice would leave it
        // pointing at the second element only.
        pos.element = element;
        elements.add(pos);
        return element;
    }

    @Override
    public void func_73866_w_() {
        // With a 400 by 240 screen and padding 0.05, 0.05, 0.1, 0.05: left is 20, top 24,
        // areaWidth 380 - 20 = 360, and bottom 228.
        int left = (int) (field_146294_l * padLeft), top = (int) (field_146295_m * padTop);
        int areaWidth = (int) (field_146294_l * (1 - padRight)) - left, bottom = (int) (field_146295_m * (1 - padBottom));
        List<Positioning> row = new ArrayList<>(), bottomRow = new ArrayList<>();
        for (Positioning pos : elements) {
            // -1 means unset and takes the natural width. Relative widths are percentages of
            // areaWidth with integer division, so 32 of 360 is 115.
            pos.width = pos.requestedW < 0 ? pos.element.naturalWidth(field_146289_q) : pos.relativeW ? pos.requestedW * areaWidth / 100 : pos.requestedW;
            // Relative heights are taken from the space between top and the bottom limit.
            pos.height = pos.requestedH < 0 ? pos.element.naturalHeight(field_146289_q) : pos.relativeH ? pos.requestedH * (bottom - top) / 100 : pos.requestedH;
            // Bottom elements skip the normal flow and ignore breakRow.
            if (pos.bottom) bottomRow.add(pos);
            else {
                row.add(pos);
                if (pos.breakRow) {
                    // Closing a row moves top down by the tallest element in it.
                    top += placeRow(row, left, areaWidth, top, false);
                    row.clear();
                }
            }
        }
        // The last row needs no breakRow; its height is no longer needed.
        placeRow(row, left, areaWidth, top, false);
        // The bottom row is laid out upwards from the bottom limit.
        placeRow(bottomRow, left, areaWidth, bottom, true);
    }

    // Places one row at y (its bottom edge when up) and returns its height, that of its tallest element.
    private int placeRow(List<Positioning> row, int left, int areaWidth, int y, boolean up) {
        int height = 0, leftWidth = 0, rightWidth = 0;
        boolean center = false;
        for (Positioning pos : row) {
            height = Math.max(height, pos.height);
            if (pos.right) rightWidth += pos.width;
            else leftWidth += pos.width;
            center |= pos.center;
        }
        // Moves y to the top edge, so every element in the row hangs from the same y.
        if (up) y -= height;
        // Only left-flowing widths are centred; a 108-wide button in 360 starts at 20 + 126 = 146.
        // Right-aligned elements are packed, in order, against the right edge.
        int x = center ? left + (areaWidth - leftWidth) / 2 : left, rightX = left + areaWidth - rightWidth;
        for (Positioning pos : row) {
            if (pos.right) {
                pos.element.layout(rightX, y, pos.width, pos.height, field_146292_n);
                rightX += pos.width;
            } else {
                pos.element.layout(x, y, pos.width, pos.height, field_146292_n);
                x += pos.width;
            }
        }
        return height;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Elements draw before super, which draws the button list, so buttons sit above text and
        // fields.
        for (Positioning pos : elements) pos.element.draw(field_146289_q);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape goes only to closeGui and never reaches the elements.
        if (keyCode == 1) closeGui(); // Escape
        else for (Positioning pos : elements) pos.element.keyTyped(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Super runs first, so a pressed button's handler fires before the elements see the click.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (Positioning pos : elements) pos.element.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Every element gets every press and reacts only to its own widget.
        for (Positioning pos : elements) pos.element.actionPerformed(button);
    }

    @Override
    public void func_73876_c() {
        // Runs once per screen tick.
        for (Positioning pos : elements) pos.element.update();
    }
}
