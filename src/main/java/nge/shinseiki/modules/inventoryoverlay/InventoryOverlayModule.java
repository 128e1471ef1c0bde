/*
 * Draws the inventory overlay on each render while its key binding is held, unless the hide-HUD
 * option is on; the overlay is created on the first render past that check.
 */
package nge.shinseiki.modules.inventoryoverlay;

import net.minecraft.client.Minecraft;

import nge.shinseiki.Keys;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class InventoryOverlayModule implements Module {
    private GuiOverlayInventory inventoryGui;

    @Override
    public void render() {
        if (Options.HIDE_HUD.get()) {
            return;
        }
        if (inventoryGui == null) {
            inventoryGui = new GuiOverlayInventory(Minecraft.func_71410_x());
        }
        if (Keys.INVENTORY_OVERLAY.func_151470_d()) {
            inventoryGui.render();
        }
    }
}
