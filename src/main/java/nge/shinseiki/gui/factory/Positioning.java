package nge.shinseiki.gui.factory;

import nge.shinseiki.gui.factory.element.Element;

/**
 * Where an element goes and how large it is. Every setter changes this object and returns it.
 * Relative sizes are percentages of the padded area, absolute ones pixels; unset sizes are the
 * element's own.
 */
public class Positioning {

    boolean center, breakRow, right, bottom, relativeW, relativeH;
    int requestedW = -1, requestedH = -1;
    // Set by GuiFactory: the element placed and its size in the last layout.
    Element element;
    int width, height;

    // Centres the element's row.
    public Positioning center() {
        center = true;
        return this;
    }

    // The element is the last one of its row.
    public Positioning breakRow() {
        breakRow = true;
        return this;
    }

    public Positioning alignRight() {
        right = true;
        return this;
    }

    // The element joins the row at the bottom of the screen.
    public Positioning alignBottom() {
        bottom = true;
        return this;
    }

    public Positioning relativeWidth(int percent) {
        requestedW = percent;
        relativeW = true;
        return this;
    }

    public Positioning relativeHeight(int percent) {
        requestedH = percent;
        relativeH = true;
        return this;
    }

    public Positioning absoluteWidth(int pixels) {
        requestedW = pixels;
        relativeW = false;
        return this;
    }

    public Positioning absoluteHeight(int pixels) {
        requestedH = pixels;
        relativeH = false;
        return this;
    }
}
