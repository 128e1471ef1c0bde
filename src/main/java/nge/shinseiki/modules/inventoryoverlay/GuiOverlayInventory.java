/*
 * Draws the player's inventory panel centred on screen without opening it: the container
 * background texture is blended in at reduced opacity, then every slot of the player's container
 * goes through drawSlot, showing its item or, when empty, its background sprite. render sets up
 * the GL state around the slot loop and restores part of it afterwards.
 */
package nge.shinseiki.modules.inventoryoverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import nge.shinseiki.assembly.ModSentinel;

import org.lwjgl.opengl.GL14;

public class GuiOverlayInventory extends Gui {
    private static final int X_SIZE = 176;
    private static final int Y_SIZE = 166;
    private final Minecraft mc;
    private final RenderItem itemRender;

    public GuiOverlayInventory(Minecraft mc) {
        this.mc = mc;
        itemRender = mc.func_175599_af();
    }

    public void render() {
        ModSentinel.watchInjection(1, "GuiInventory: drawScreen");
        ModSentinel.watchInjection(1, "GuiContainer: drawScreen (by super invocation)");
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        // Centres the 176x166 panel; on a 427x240 scaled screen left is (427 - 176) / 2 = 125 and
        // top is (240 - 166) / 2 = 37.
        int left = (scaledResolution.func_78326_a() - X_SIZE) / 2;
        int top = (scaledResolution.func_78328_b() - Y_SIZE) / 2;
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        mc.func_110434_K().func_110577_a(GuiContainer.field_147001_a);
        // The blend factors passed next use this constant colour's 0.4 alpha, so the background
        // shows at 40 percent opacity; blending is turned off again right after the panel.
        GL14.glBlendColor(1.0F, 1.0F, 1.0F, 0.4F);
        GlStateManager.func_179112_b(32771, 32772);
        GlStateManager.func_179147_l();
        func_73729_b(left, top, 0, 0, X_SIZE, Y_SIZE);
        GlStateManager.func_179084_k();
        GlStateManager.func_179101_C();
        RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        RenderHelper.func_74520_c();
        GlStateManager.func_179094_E();
        // Slot x and y are relative to the panel, so the matrix pushed here is moved to left, top
        // and popped after the loop.
        GlStateManager.func_179109_b(left, top, 0.0F);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179091_B();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        for (Slot slot : mc.field_71439_g.field_71069_bz.field_75151_b) {
            drawSlot(slot);
        }

        GlStateManager.func_179121_F();
        GlStateManager.func_179140_f();
        GlStateManager.func_179126_j();
    }

    /**
     * Draws an inventory slot
     */
    private void drawSlot(Slot slotIn) {
        ModSentinel.watchInjection(1, "GuiContainer: drawSlot");
        int x = slotIn.field_75223_e;
        int y = slotIn.field_75221_f;
        ItemStack content = slotIn.func_75211_c();
        // Both depth values are raised to 100 so items draw above the panel, then reset to 0 so
        // later drawing starts from zero.
        field_73735_i = 100.0F;
        itemRender.field_77023_b = 100.0F;

        boolean renderItemAndEffect = true;
        // A slot counts as empty when its stack is null, has no item or has a count of 0; only
        // when such a slot has a background sprite is that 16x16 sprite drawn instead of the item.
        if (content == null || content.func_77973_b() == null || content.field_77994_a == 0) {
            TextureAtlasSprite backgroundSprite = slotIn.getBackgroundSprite();
            if (backgroundSprite != null) {
                GlStateManager.func_179140_f();
                mc.func_110434_K().func_110577_a(slotIn.getBackgroundLocation());
                func_175175_a(x, y, backgroundSprite, 16, 16);
                GlStateManager.func_179145_e();
                renderItemAndEffect = false;
            }
        }

        if (renderItemAndEffect) {
            GlStateManager.func_179126_j();
            itemRender.func_180450_b(content, x, y);
            itemRender.func_180453_a(mc.field_71466_p, content, x, y, null);
        }

        itemRender.field_77023_b = 0.0F;
        field_73735_i = 0.0F;
    }
}
