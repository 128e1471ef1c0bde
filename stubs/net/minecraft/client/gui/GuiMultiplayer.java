// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
    private final GuiScreen parentScreen;

    public GuiMultiplayer(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }
}
