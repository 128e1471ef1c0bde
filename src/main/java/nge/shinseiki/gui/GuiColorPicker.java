/*
 * A colour picker screen that splits a starting colour into red, green and blue sliders and, on
 * Done, packs the three slider values back into one colour for the calling screen. The colour goes
 * out through the ColorPicking callback, and the callback object is then shown again as a
 * GuiScreen.
 */
package nge.shinseiki.gui;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.SliderElement;

/**
 * Red, green and blue sliders from 0 to 255, starting at the given colour. Done hands the colour to
 * the callback, which is the calling screen, and shows that screen again.
 */
public class GuiColorPicker extends GuiFactory {

    /**
     * Slider labels in packing order: red is shifted in first, so it ends up in the highest byte.
     */
    private static final String[] CHANNELS = {"Red", "Green", "Blue"};

    private final int initialColor;
    private final ColorPicking callback;
    /**
     * Index i holds the slider for CHANNELS[i]; Done reads them in this order.
     */
    private final SliderElement[] sliders = new SliderElement[3];

    public GuiColorPicker(int initialColor, ColorPicking callback) {
        this.initialColor = initialColor;
        this.callback = callback;
        // GuiFactory needs createGui to run exactly once, here, so the sliders exist before the
        // screen is shown.
        createGui();
    }

    @Override
    protected void createGui() {
        setPadding(0.05, 0.05, 0.1, 0.05);
        addText(new Positioning().center()).setText("Pick Color", 0xA0A0A0);
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        for (int i = 0; i < 3; i++) {
            String name = CHANNELS[i];
            // Shifts 16, 8 and 0 pick the red, green and blue bytes; 0x3366CC starts the sliders
            // at 51, 102 and 204. The listener does nothing, because Done reads the sliders
            // directly.
            sliders[i] = addSlider(0F, 255F, initialColor >> (16 - 8 * i) & 0xFF, (slider, value) -> name + ": " + Math.round(value), (slider, value) -> { },
                    new Positioning().center().relativeWidth(60).absoluteHeight(20));
            addBlank(new Positioning().breakRow().absoluteHeight(24));
        }
        addButton(unused -> {
            int color = 0;
            // Each rounded value is shifted into the low byte, so 51, 102, 204 rebuild 0x3366CC.
            // Any bits above the low 24 of the initial colour are dropped.
            for (SliderElement slider : sliders) color = color << 8 | Math.round(slider.getSlider().func_175217_d());
            callback.onPickColor(color);
            // The callback must also be a GuiScreen, or this cast throws. It gets the colour
            // before it is shown again.
            field_146297_k.func_147108_a((GuiScreen) callback);
        }, new Positioning().center().alignBottom().relativeWidth(30).absoluteHeight(20)).getButton().field_146126_j = "Done";
    }
}
