/*
 * A static registry of HUD widgets, drawn in registration order from the overlay event. When the
 * scaled screen size changes, every widget is resized and clamped before drawing.
 */
package nge.shinseiki.gui.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.ScaledResolution;

import nge.shinseiki.modules.config.Options;

/**
 * Holds the widgets and draws the visible ones on the in-game overlay.
 */
public final class WidgetManager {
    /**
     * Never cleared, so widgets stay registered for the whole session.
     */
    private static final List<Widget> WIDGETS = new ArrayList<>();
    /**
     * Both start at 0, so the first render resizes every widget.
     */
    private static int lastWidth;
    private static int lastHeight;

    /**
     * Usable from module constructors, before any world exists.
     */
    public static void registerWidget(Widget widget) {
        WIDGETS.add(widget);
    }

    public static void renderWidgets(ScaledResolution scaledResolution) {
        if (scaledResolution.func_78326_a() != lastWidth || scaledResolution.func_78328_b() != lastHeight) {
            lastWidth = scaledResolution.func_78326_a();
            lastHeight = scaledResolution.func_78328_b();
            for (Widget widget : WIDGETS) {
                // Size comes first, so that clamping uses the new width and height.
                widget.onResize();
                widget.updateAlignments();
            }
        }
        // Checked after the resize, so sizes keep up with the screen while the HUD is hidden.
        if (Options.HIDE_HUD.get()) return;
        for (Widget widget : WIDGETS) {
            if (widget.isVisible()) widget.render(scaledResolution);
        }
    }

    private WidgetManager() {
    }
}
