/*
 * Replaces a disconnect screen with one that has a Reconnect button and a countdown to
 * reconnecting to the saved server. assembleGui copies the parent screen, reason and message out
 * of an existing GuiDisconnected by reflection. The first layout schedules a CountingRunnable that
 * relabels the button on each run and connects on run 4. Escape, button 0 or a first click on
 * Reconnect set suspended, which halts the countdown; once suspended, a click on Reconnect
 * connects at once.
 */
package nge.shinseiki.modules.autoreconnect;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.util.scheduler.CountingRunnable;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

public final class GuiDisconnectedReconnect extends GuiDisconnected {

	private final ServerData lastServerInfo;
	private GuiButton reconnectButton;
	/**
	 * Never cleared by this class, so once set every later countdown run returns early.
	 */
	private boolean suspended;

	/**
	 * Fields are read by position in GuiDisconnected's declared fields (3, 0, 1), so a change in
	 * that order would pass wrong values or fail the casts.
	 */
	public static GuiDisconnectedReconnect assembleGui(GuiDisconnected guiDisconnected, ServerData lastServerInfo) {
		ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'parentScreen' of 'GuiDisconnected'");
		GuiScreen parentScreen = ReflectionHelper.getPrivateValue(GuiDisconnected.class, guiDisconnected, 3);
		ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'reason' of 'GuiDisconnected'");
		String reason = ReflectionHelper.getPrivateValue(GuiDisconnected.class, guiDisconnected, 0);
		ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'message' of 'GuiDisconnected'");
		ITextComponent disconnectMessage = ReflectionHelper.getPrivateValue(GuiDisconnected.class, guiDisconnected, 1);
		
        return new GuiDisconnectedReconnect(lastServerInfo, parentScreen, reason, disconnectMessage);
	}

	/**
	 * Private, so instances are only built through assembleGui.
	 */
	private GuiDisconnectedReconnect(ServerData lastServerInfo, GuiScreen screen, String reasonLocalizationKey, ITextComponent disconnectMessage) {
		super(screen, reasonLocalizationKey, disconnectMessage);
		this.lastServerInfo = lastServerInfo;
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// Set before super handles the key, so the countdown is stopped as the screen is left.
		if (keyCode == Keyboard.KEY_ESCAPE) {
			this.suspended = true;
		}

		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		ModSentinel.watchOperation(1, "GuiDisconnectedReconnect: field 'textHeight' of 'GuiDisconnected'");
		// Also read by position; the value places the new button just below the disconnect text.
		int textHeight = ReflectionHelper.getPrivateValue(GuiDisconnected.class, this, 4);
		boolean firstLayout = this.reconnectButton == null;
		// Id 1 is what func_146284_a checks; the "5s" label stays until the first countdown run.
		this.reconnectButton = this.func_189646_b(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 2 + textHeight / 2 + this.field_146289_q.field_78288_b + 30, "Reconnect (5s)"));

		// Runs other than number 4 show 4 - runNumber seconds, e.g. run 1 shows "Reconnect (3s)".
		// Run 4 shows "Now!" and reconnects. Only the first layout starts it; a resize lays the
		// screen out again and the running countdown labels the new button.
		if (firstLayout) ShinSeikiScheduler.scheduleRepeatingTask(new CountingRunnable() {
			@Override
			public void execute(int runNumber) {
				if (suspended) return;
				if (runNumber != 4) {
					reconnectButton.field_146126_j = "Reconnect (" +(4 - runNumber) + "s)";
				} else {
					reconnectButton.field_146126_j = "Now!";
					// Connects only if the screen in field_171462_r is still one of these, so a
					// screen opened meanwhile is not interrupted.
					if (Minecraft.func_71410_x().field_71462_r instanceof GuiDisconnectedReconnect) {
						reconnectToServer();
					}
				}
			}
		}, 20, 20, 5);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		// The superclass handles the press first, including its own button 0.
		super.func_146284_a(button);
		if (button.field_146127_k == 0) this.suspended = true;
		if (button.field_146127_k == 1) {
			// A first click during the countdown only cancels it and drops the seconds from the
			// label; a second click connects.
			if (this.suspended) {
				this.reconnectToServer();
			} else {
				this.suspended = true;
				reconnectButton.field_146126_j = "Reconnect";
			}
		}
	}

	private void reconnectToServer() {
		// The screen passed as previous is a fresh GuiMultiplayer over a fresh GuiMainMenu, not
		// the parent screen taken from GuiDisconnected.
		FMLClientHandler.instance().connectToServer(new GuiMultiplayer(new GuiMainMenu()), this.lastServerInfo);
	}

}
