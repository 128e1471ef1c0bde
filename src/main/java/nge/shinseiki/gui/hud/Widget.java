package nge.shinseiki.gui.hud;

import java.util.function.Function;

import net.minecraft.client.gui.ScaledResolution;

/**
 * A HUD element drawn by {@link WidgetManager}. Position and size are in thousandths of the scaled
 * screen.
 */
public abstract class Widget {
    protected final String name;
    protected int positionX;
    protected int positionY;
    protected int width;
    protected int height;
    /**
     * Given the enabled flag, answers whether the widget shows; null shows it while enabled.
     */
    protected Function<Boolean, Boolean> visibilityCheck;
    private boolean enabled;

    protected Widget(String name, Function<Boolean, Boolean> visibilityCheck) {
        this.name = name;
        this.visibilityCheck = visibilityCheck;
    }

    public abstract void render(ScaledResolution scaledResolution);

    /**
     * Called when the scaled screen size changes; subclasses recompute width and height first.
     */
    public void onResize() {
    }

    /**
     * Keeps the widget inside the screen, e.g. x = 1000 puts it against the right edge.
     */
    public void updateAlignments() {
        positionX = Math.max(0, Math.min(positionX, 1000 - width));
        positionY = Math.max(0, Math.min(positionY, 1000 - height));
    }

    public void toggleEnabledState() {
        enabled = !enabled;
    }

    public boolean isVisible() {
        return visibilityCheck == null ? enabled : visibilityCheck.apply(enabled);
    }
}
