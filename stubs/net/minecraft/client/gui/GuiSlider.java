// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiSlider extends GuiButton {
    private float position;
    private final String name;
    private final float min, max;
    private final GuiPageButtonList.GuiResponder responder;
    private final GuiSlider.FormatHelper formatter;

    public GuiSlider(GuiPageButtonList.GuiResponder responder, int id, int x, int y, String name, float min, float max, float value, GuiSlider.FormatHelper formatter) {
        super(id, x, y, 150, 20, "");
        this.name = name;
        this.min = min;
        this.max = max;
        this.position = (value - min) / (max - min);
        this.formatter = formatter;
        this.responder = responder;
        this.field_146126_j = label();
    }

    private String label() {
        // The name is used as given; the game translates it first.
        return formatter == null ? name + ": " + func_175217_d() : formatter.func_175318_a(field_146127_k, name, func_175217_d());
    }

    public float func_175217_d() {
        return min + (max - min) * position;
    }

    public void func_175218_a(float value, boolean notify) {
        this.position = (value - min) / (max - min);
        this.field_146126_j = label();
        if (notify) responder.func_175320_a(field_146127_k, func_175217_d());
    }

    public float func_175220_c() {
        return position;
    }

    public void func_175219_a(float position) {
        this.position = position;
        this.field_146126_j = label();
        responder.func_175320_a(field_146127_k, func_175217_d());
    }

    /** A press sets the position from the mouse: the track runs from x + 4 to x + width - 4. */
    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
        // Only a press moves the slider here; the game also follows the mouse while the button is
        // held down and dragged.
        func_175219_a(Math.max(0.0F, Math.min(1.0F, (mouseX - (field_146128_h + 4)) / (float) (field_146120_f - 8))));
        return true;
    }

    public interface FormatHelper {
        String func_175318_a(int id, String name, float value);
    }
}
