// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.main.DrawLog;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class Gui {
    public static final ResourceLocation field_110324_m = new ResourceLocation("minecraft", "textures/gui/icons.png");
    protected float field_73735_i;

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        DrawLog.rect(left, top, right, bottom, color);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    /** Textures are not drawn. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) { }

    public void func_175175_a(int x, int y, TextureAtlasSprite sprite, int width, int height) { }
}
