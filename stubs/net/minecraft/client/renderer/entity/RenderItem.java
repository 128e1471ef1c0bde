// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.main.DrawLog;
import net.minecraft.item.ItemStack;

/** Records each item it would draw. */
public class RenderItem {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) DrawLog.line("item " + stack.func_77973_b().func_77658_a() + " x" + stack.field_77994_a + " at " + x + "," + y);
    }

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) { }
}
