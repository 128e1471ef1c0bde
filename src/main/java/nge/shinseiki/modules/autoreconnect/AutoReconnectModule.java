/*
 * Snapshots the current server data at most once a second while connected. When a GuiDisconnected
 * screen is about to open, it swaps that screen for a GuiDisconnectedReconnect aimed at the
 * snapshot, but only if AUTO_RECONNECT is on and the snapshot is fresh enough.
 */
package nge.shinseiki.modules.autoreconnect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class AutoReconnectModule implements Module {

	private ServerData lastServer;
	/**
	 * Starts at 0, so the first tick that sees a server takes a snapshot at once.
	 */
	private long snapshotTime;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (Minecraft.func_71410_x().func_147104_D() == null) return;
		// Throttles refreshes to one per 1000 ms; once func_147104_D returns null the snapshot
		// stops aging forward.
		if (System.currentTimeMillis() - this.snapshotTime < 1000) return;
		this.snapshotTime = System.currentTimeMillis();
		this.lastServer = Minecraft.func_71410_x().func_147104_D();
	}

	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent event) {
		if (event.getGui() instanceof GuiDisconnected) {
			if (!this.isReconnectPossible()) return;
			event.setGui(GuiDisconnectedReconnect.assembleGui((GuiDisconnected)event.getGui(), this.lastServer));
		}
	}

	private boolean isReconnectPossible() {
		// The 4000 ms window keeps a stale server from an earlier session from being reused; e.g.
		// a snapshot 1.2 s old at disconnect passes, one 5 s old does not.
		return Options.AUTO_RECONNECT.get() && this.lastServer != null && System.currentTimeMillis() - this.snapshotTime <= 4000;
	}

}
