// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public void connectToServer(GuiScreen guiMultiplayer, ServerData serverEntry) {
        Minecraft.func_71410_x().connectToServer(serverEntry);
    }
}
