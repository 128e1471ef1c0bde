package nge.shinseiki.gui.hud;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;

/**
 * Draws lines of text in one colour. Its size comes from the first text it was given, so later
 * texts do not move it.
 */
public class MultilineWidget extends Widget {
    private final String[] text;
    private final String sizingText;
    private final int color;

    public MultilineWidget(String name, int x, int y, String[] text, int color, Function<Boolean, Boolean> visibilityCheck) {
        super(name, visibilityCheck);
        this.text = text;
        this.sizingText = text[0];
        this.color = color;
        positionX = x;
        positionY = y;
        onResize();
        updateAlignments();
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000D);
        int posY = (int) (positionY * scaledResolution.func_78328_b() / 1000D);
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        for (int i = 0; i < text.length; i++) {
            fontRenderer.func_78276_b(text[i], posX, posY + i * (fontRenderer.field_78288_b + 1), color);
        }
    }

    @Override
    public void onResize() {
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        width = 1000 * fontRenderer.func_78256_a(sizingText) / scaledResolution.func_78326_a();
        height = 1000 * text.length * (fontRenderer.field_78288_b + 1) / scaledResolution.func_78328_b();
        super.onResize();
    }

    /**
     * The live array: callers change the shown lines by writing to it.
     */
    public String[] getText() {
        return text;
    }
}
