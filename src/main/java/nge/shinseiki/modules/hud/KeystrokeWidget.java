/*
 * Draws a HUD panel of key boxes labelled W, A, S and D, a tall column box topped by two 9x9
 * boxes, and an optional click-speed number, each box filled by its key binding's pressed state.
 * Position and size are kept in thousandths of the scaled screen, set by onResize and turned into
 * pixels on every render, while setClickSpeed feeds the number.
 */
package nge.shinseiki.modules.hud;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

import nge.shinseiki.gui.hud.Widget;

public class KeystrokeWidget extends Widget {
    private int clickSpeed;

    /**
     * Pressed keys get a black fill with alpha 0xDD and released ones a grey fill with the lower
     * alpha 0x99, so a held key reads darker.
     */
    private static void drawKeyRect(int x, int y, int w, int h, boolean pressed) {
        if (pressed) {
            Gui.func_73734_a(x, y, x + w, y + h, 0xDD000000);
        } else {
            Gui.func_73734_a(x, y, x + w, y + h, 0x99777777);
        }
    }

    public KeystrokeWidget(int x, int y, Function<Boolean, Boolean> visibilityCheck) {
        super("keystroke", visibilityCheck);
        positionX = x;
        positionY = y;
        // Size is computed from the current screen before updateAlignments runs, so that call sees
        // both position and size set.
        onResize();
        updateAlignments();
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        // Converts thousandths to pixels: positionX 500 on a 480-wide scaled screen gives posX
        // 240.
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000D);
        int posY = (int) (positionY * scaledResolution.func_78328_b() / 1000D);
        double renderHeight = height * scaledResolution.func_78328_b() / 1000.0;
        FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        // Boxes are placed upward from the widget's bottom edge: the bottom row starts 25 pixels
        // above it, the W box 50, leaving a 5 pixel margin inside the 55 pixel height.
        KeystrokeWidget.drawKeyRect(posX + 5, (int) (posY + renderHeight - 25.0), 20, 20,
                Minecraft.func_71410_x().field_71474_y.field_74370_x.func_151470_d());
        KeystrokeWidget.drawKeyRect(posX + 30, (int) (posY + renderHeight - 25.0), 20, 20,
                Minecraft.func_71410_x().field_71474_y.field_74368_y.func_151470_d());
        KeystrokeWidget.drawKeyRect(posX + 55, (int) (posY + renderHeight - 25.0), 20, 20,
                Minecraft.func_71410_x().field_71474_y.field_74366_z.func_151470_d());
        KeystrokeWidget.drawKeyRect(posX + 30, (int) (posY + renderHeight - 50.0), 20, 20,
                Minecraft.func_71410_x().field_71474_y.field_74351_w.func_151470_d());
        KeystrokeWidget.drawKeyRect(posX + 80, (int) (posY + renderHeight - 35.0), 20, 30, false);
        KeystrokeWidget.drawKeyRect(posX + 80, (int) (posY + renderHeight - 45.0), 9, 9,
                Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d());
        KeystrokeWidget.drawKeyRect(posX + 91, (int) (posY + renderHeight - 45.0), 9, 9,
                Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d());
        // Each letter is centred in its 20-pixel box by starting at box x + 10 minus half the
        // glyph width, 6 pixels below the box top.
        fontRenderer.func_78276_b("W", posX + 30 + 10 - fontRenderer.func_78263_a('W') / 2,
                (int) (posY + renderHeight - 50.0) + 6, 0xFFFFFF);
        fontRenderer.func_78276_b("A", posX + 5 + 10 - fontRenderer.func_78263_a('A') / 2,
                (int) (posY + renderHeight - 25.0) + 6, 0xFFFFFF);
        fontRenderer.func_78276_b("S", posX + 30 + 10 - fontRenderer.func_78263_a('S') / 2,
                (int) (posY + renderHeight - 25.0) + 6, 0xFFFFFF);
        fontRenderer.func_78276_b("D", posX + 55 + 10 - fontRenderer.func_78263_a('D') / 2,
                (int) (posY + renderHeight - 25.0) + 6, 0xFFFFFF);
        // A click speed of zero or less hides the number; otherwise it is centred on x + 90, the
        // middle of the column box.
        if (clickSpeed > 0) {
            String clickSpeedText = Integer.toString(this.clickSpeed);
            fontRenderer.func_78276_b(clickSpeedText, posX + 90 - fontRenderer.func_78256_a(clickSpeedText) / 2,
                    (int) (posY + renderHeight - 30.0), 0xFFFFFF);
        }
    }

    @Override
    public void onResize() {
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        // 55 and 105 pixels are stored as thousandths with integer division, so a scaled height of
        // 240 gives height 229, which renders as 54.96 pixels.
        height = 55000 / scaledResolution.func_78328_b();
        width = 105000 / scaledResolution.func_78326_a();
        super.onResize();
    }

    public void setClickSpeed(int clickSpeed) {
        this.clickSpeed = clickSpeed;
    }
}
