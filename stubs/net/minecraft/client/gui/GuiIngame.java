// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The mod replaces the chat by declared index 6: keep the field order. */
public class GuiIngame extends Gui {
    private static final ResourceLocation field_110329_b = new ResourceLocation("minecraft", "textures/misc/vignette.png");
    private static final ResourceLocation field_110330_c = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    private static final ResourceLocation field_110328_d = new ResourceLocation("minecraft", "textures/misc/pumpkinblur.png");
    private final Random field_73842_c = new Random();
    private final Minecraft field_73839_d;
    private final RenderItem field_73841_b;
    private GuiNewChat field_73840_e;
    private int field_73837_f;

    public GuiIngame(Minecraft mc) {
        this.field_73839_d = mc;
        this.field_73841_b = mc.func_175599_af();
        this.field_73840_e = new GuiNewChat(mc);
    }

    /** renderGameOverlay: the chat, then the overlay event the mod draws on. */
    public void func_175180_a(float partialTicks) {
        field_73840_e.func_146230_a(field_73837_f);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(field_73839_d), RenderGameOverlayEvent.ElementType.ALL));
    }

    /** updateTick */
    public void func_73831_a() {
        field_73837_f++;
    }

    public int func_73834_c() {
        return field_73837_f;
    }

    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }
}
