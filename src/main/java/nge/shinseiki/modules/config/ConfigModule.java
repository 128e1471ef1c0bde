/*
 * Opens the configuration menu, either at the root group when Keys.CONFIG_OPEN fires on a key
 * input event, or directly at the No Render group through openNoRenderConfig. Returning false from
 * canEnabledStateBeChanged pins this module's enabled state.
 */
package nge.shinseiki.modules.config;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.modules.Module;

public class ConfigModule implements Module {

	@Override
	public boolean canEnabledStateBeChanged() {
		return false;
	}
	
	public void openNoRenderConfig() {
        // Parent is null, so closing this page uses the base close instead of returning to a
        // parent page.
        GuiConfig config = new GuiConfig(Options.GROUP_NORENDER, null, "SSE Config > No Render");
        Minecraft.func_71410_x().func_147108_a(config);
    }
	
	@SubscribeEvent
	public void onKeyPress(InputEvent.KeyInputEvent event) {
		if (Keys.CONFIG_OPEN.func_151468_f()) {
			Minecraft.func_71410_x().func_147108_a(new GuiConfig(Options.getRootGroup(), null, "SSE Config"));
		}
	}
}
