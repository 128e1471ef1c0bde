/*
 * Plays a one-off sound when the cooldown value from func_184825_o climbs back above 0.9 after
 * being at or below it. It does this only while ATTACK_BLING is on and the held stack is a sword
 * or axe.
 */
package nge.shinseiki.modules.attackindicator;

import net.minecraft.client.Minecraft;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

public class AttackIndicatorModule implements Module {

	/**
	 * Set on every tick the cooldown is at most 0.9 and cleared on the first tick above it, so
	 * each recharge yields one sound; e.g. 0.4 sets it, 0.95 plays and clears, later ticks at 1.0
	 * stay silent.
	 */
	private boolean itemRecharging;

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (!Options.ATTACK_BLING.get()) return;
		if (Minecraft.func_71410_x().field_71439_g == null) return;

		float cooldown = Minecraft.func_71410_x().field_71439_g.func_184825_o(0.5f);
		if (cooldown > 0.9f) {
			if (this.itemRecharging) {
				this.itemRecharging = false;
				ItemStack hand = Minecraft.func_71410_x().field_71439_g.func_184614_ca();
				// The flag is already cleared here, so holding any other item uses up this
				// recharge without a sound.
				if ((hand.func_77973_b() instanceof ItemSword) || (hand.func_77973_b() instanceof ItemAxe)) {
					Minecraft.func_71410_x().field_71439_g.func_184185_a(SoundEvents.field_187734_u, 0.5f, 1F);
				}
			}
		} else {
			this.itemRecharging = true;
		}
	}

}
