/*
 * On the first player tick, builds one GuiBetterChat and writes it into the field at index 6 of
 * the game's GuiIngame through reflection, reporting the operation to ModSentinel.watchOperation
 * first. The flag limits this to one install.
 */
package nge.shinseiki.modules.noduschat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.modules.Module;

public class NodusChatModule implements Module {

	private boolean betterChatCreated;

	@SubscribeEvent
	public void onPlayerTick(final TickEvent.PlayerTickEvent event) {
		if (!this.betterChatCreated) {
			this.betterChatCreated = true;
			final GuiBetterChat guiBetterChat = new GuiBetterChat(Minecraft.func_71410_x(), this);
			ModSentinel.watchOperation(1, "NodusChatModule: field 'persistantChatGUI' of 'GuiIngame'");
			ReflectionHelper.setPrivateValue(GuiIngame.class, Minecraft.func_71410_x().field_71456_v, guiBetterChat, 6);
		}
	}

}
