// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

public abstract class GuiContainer extends GuiScreen {
    public static final ResourceLocation field_147001_a = new ResourceLocation("minecraft", "textures/gui/container/inventory.png");
}
