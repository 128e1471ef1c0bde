/*
 * Shows the latest ping as a small icon picked by ping range followed by the number, or "???" when
 * no positive ping is set. setPing feeds the value, render draws it, and onResize sizes the widget
 * in thousandths of the scaled screen.
 */
package nge.shinseiki.modules.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import nge.shinseiki.gui.hud.Widget;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.Module;

public class PingWidget extends Widget {
    private int ping;

    protected PingWidget(int x, int y, Module module) {
        super("ping", null);
        // The check is set after the super call because a lambda reading ping needs this, which
        // Java forbids in super's arguments; the lambda reads the current ping on each check.
        visibilityCheck = WidgetVisibility.visibilityWithModuleAndCondition(module, () -> ping > 0);
        positionX = x;
        positionY = y;
        onResize();
        updateAlignments();
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000D);
        int posY = (int) (positionY * scaledResolution.func_78328_b() / 1000D);
        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        renderer.func_78276_b(ping > 0 ? Integer.toString(ping) : "???", posX + 18, posY + 4, 0xFFFFFF);
        // Picks a row of the icon strip by range: ping 200 gives mode 1, so the row starts at 1 *
        // 8 + 176 = 184, and a ping of zero or less uses mode 5, row 216.
        int mode;
        if (ping <= 0) {
            mode = 5;
        } else if (ping < 150) {
            mode = 0;
        } else if (ping < 300) {
            mode = 1;
        } else if (ping < 600) {
            mode = 2;
        } else if (ping < 1000) {
            mode = 3;
        } else {
            mode = 4;
        }
        mode *= 8;
        mode += 176;
        posX += 4;
        posY += 3;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(Gui.field_110324_m);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer bufferbuilder = tessellator.func_178180_c();
        // One 10x8 quad with corners given bottom-left, bottom-right, top-right, top-left;
        // 0.00390625 is 1/256 and turns pixel offsets into texture coordinates.
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b(posX, posY + 8, 0.0D).func_181673_a(0, (mode + 8) * (0.00390625F))
                .func_181675_d();
        bufferbuilder.func_181662_b(posX + 10, posY + 8, 0.0D)
                .func_181673_a(10 * 0.00390625, (mode + 8) * (0.00390625F)).func_181675_d();
        bufferbuilder.func_181662_b(posX + 10, posY, 0.0D).func_181673_a(10 * 0.00390625, mode * (0.00390625F))
                .func_181675_d();
        bufferbuilder.func_181662_b(posX, posY, 0.0D).func_181673_a(0, mode * (0.00390625F)).func_181675_d();
        tessellator.func_78381_a();
    }

    @Override
    public void onResize() {
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        height = 16000 / scaledResolution.func_78328_b();
        // Width covers the 16-pixel icon area plus the text width of "9999" before becoming
        // thousandths: 24 pixels of text on a 400-wide screen gives 40 * 1000 / 400 = 100.
        width = 16 + Minecraft.func_71410_x().field_71466_p.func_78256_a("9999");
        width = 1000 * width / scaledResolution.func_78326_a();
        super.onResize();
    }

    public void setPing(int ping) {
        this.ping = ping;
    }
}
