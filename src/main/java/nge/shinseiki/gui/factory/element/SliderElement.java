package nge.shinseiki.gui.factory.element;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiSlider;

/**
 * A slider between min and max. Its label comes from the label function and its moves go to the
 * listener, both with this element and the un-normalised value.
 */
public class SliderElement extends Element implements GuiPageButtonList.GuiResponder {

    private final GuiSlider slider;
    private final BiConsumer<SliderElement, Float> listener;

    public SliderElement(int id, float min, float max, float initial, BiFunction<SliderElement, Float, String> label, BiConsumer<SliderElement, Float> listener) {
        this.listener = listener;
        this.slider = new GuiSlider(this, id, 0, 0, "", min, max, initial, (sliderId, name, value) -> label.apply(this, value));
    }

    public GuiSlider getSlider() {
        return slider;
    }

    @Override
    public void layout(int x, int y, int width, int height, List<GuiButton> buttonList) {
        place(slider, x, y, width, height, buttonList);
    }

    @Override
    public void func_175320_a(int id, float value) {
        listener.accept(this, value);
    }

    @Override
    public void func_175321_a(int id, boolean value) {
    }

    @Override
    public void func_175319_a(int id, String value) {
    }
}
