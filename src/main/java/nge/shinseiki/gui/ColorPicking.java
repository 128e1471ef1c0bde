package nge.shinseiki.gui;

/** Receives the colour picked in a GuiColorPicker. */
public interface ColorPicking {

    void onPickColor(int colorPicked);
}
