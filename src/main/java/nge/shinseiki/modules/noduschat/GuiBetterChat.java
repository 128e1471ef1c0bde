/*
 * Wraps the chat display so that two chat instances get the same calls: this one, which merges
 * repeated texts and can keep unlimited history, and a plain GuiNewChat surrogate. Most overrides
 * pass the call to the surrogate first and then to super, so both hold the same messages. The
 * override taking an update counter and the one taking mouse coordinates use only one instance,
 * chosen by isModuleEnabled on every call. Merge state lives in four collections keyed by plain
 * text and is trimmed to the texts still among the last 12.
 */
package nge.shinseiki.modules.noduschat;

import com.google.common.collect.EvictingQueue;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.config.Options;

public class GuiBetterChat extends GuiNewChat {

	/**
	 * Only texts in this queue can merge; adding a 13th text evicts the oldest, and the same text
	 * may appear more than once.
	 */
	private final Collection<String> lastMessages = EvictingQueue.create(12);
	/**
	 * A missing key means no merge yet, so the first merge writes 2.
	 */
	private final Map<String, Integer> spamCounter = new HashMap<>();
	/**
	 * Epoch-millisecond deadline; each merge pushes it 10000 ms past the current time.
	 */
	private final Map<String, Long> mergeTimeouts = new HashMap<>();
	/**
	 * The last piece drawn for the newest copy of a text, which is the line that carries the count
	 * suffix.
	 */
	private final Map<String, ChatLine> messageResolver = new HashMap<>();
	/**
	 * Built with the same Minecraft instance and used in place of this one while the module is
	 * disabled.
	 */
	private final GuiNewChat surrogate;
	private final NodusChatModule parent;

	public GuiBetterChat(final Minecraft mc, final NodusChatModule parent) {
		super(mc);
		this.parent = parent;
		this.surrogate = new GuiNewChat(mc);
		this.surrogate.func_146240_d();
	}

	@Override
	public void func_146230_a(final int updateCounter) {
		// Checked on each call, so switching the option takes effect on the next one.
		if (!this.isModuleEnabled()) {
			this.surrogate.func_146230_a(updateCounter);
		} else {
			super.func_146230_a(updateCounter);
		}
	}

	@Override
	public void func_146231_a(final boolean clearSentMessages) {
		// Cleared lines can no longer take a repeat, so every text starts fresh.
		this.lastMessages.clear();
		// Both instances are cleared so they stay matched.
		this.surrogate.func_146231_a(clearSentMessages);
		super.func_146231_a(clearSentMessages);
	}

	@Override
	public void func_146234_a(final ITextComponent chatComponent, final int chatLineId) {
		this.surrogate.func_146234_a(chatComponent, chatLineId);
		super.func_146234_a(chatComponent, chatLineId);
	}

	/**
	 * With anti-spam on, an identical plain text that is still among the last 12 and within its 10
	 * s window is not drawn again. Instead, the last drawn line of its earlier copy gets a " [xN]"
	 * suffix. A refresh (displayOnly) draws every line again and ends their windows.
	 */
	public void func_146237_a(final ITextComponent chatComponent, final int chatLineId, final int updateCounter, final boolean displayOnly) {
		final String plainText = chatComponent.func_150260_c();
		// Texts with a nonzero id skip merging, although they are still recorded for anti-spam
		// further down.
		if (chatLineId != 0) {
			this.func_146242_c(chatLineId);
		} else if (Options.ANTI_SPAM.get()) {
			final long timeout = this.mergeTimeouts.getOrDefault(plainText, 0L);
			// Example: "hi" added at t=0 gets deadline 10000; again at t=4000 it merges as " [x2]"
			// and the deadline becomes 14000; at t=9000 it becomes " [x3]".
			if (!displayOnly && this.lastMessages.contains(plainText) && timeout > System.currentTimeMillis()) {
				this.mergeTimeouts.put(plainText, System.currentTimeMillis() + 10000);
				final ChatLine chatLine = this.messageResolver.get(plainText);
				// With no recorded line, the text is drawn normally below and becomes the tracked
				// copy.
				if (chatLine != null) {
					if (!this.spamCounter.containsKey(plainText)) {
						this.spamCounter.put(plainText, 2);
						chatLine.func_151461_a().func_150257_a(new TextComponentString(" [x2]"));
					} else {
						final int spamCount = this.spamCounter.get(plainText) + 1;
						this.spamCounter.put(plainText, spamCount);
						final List<ITextComponent> siblings = chatLine.func_151461_a().func_150253_a();
						// This relies on the suffix added on the first merge still being the last
						// sibling.
						siblings.set(siblings.size() - 1, new TextComponentString(" [x" + spamCount + "]"));
					}
					// A merged duplicate adds neither drawn lines nor a stored message.
					return;
				}
			} else {
				// Expired, unseen or redrawn text starts fresh, so the next duplicate counts from 2
				// again.
				this.mergeTimeouts.remove(plainText);
				this.messageResolver.remove(plainText);
				this.spamCounter.remove(plainText);
			}
		}
		final int effectiveChatWidth = MathHelper.func_76141_d(this.func_146228_f() / this.func_146244_h());
		final List<ITextComponent> splitText = GuiUtilRenderComponents.func_178908_a(chatComponent, effectiveChatWidth, Minecraft.func_71410_x().field_71466_p, false, false);
		final boolean isChatOpen = this.func_146241_e();
		// Counts down as pieces are drawn, so only the final piece is recorded. For 3 pieces the
		// values are 2, 1, 0, and the third piece is recorded.
		int lastIndex = splitText.size() - 1;
		for (final ITextComponent textComponent : splitText) {
			// func_146229_b is overridden here, so this call also reaches the surrogate.
			if (isChatOpen && this.field_146250_j > 0) {
				this.field_146251_k = true;
				this.func_146229_b(1);
			}
			final ChatLine drawnChatLine = new ChatLine(updateCounter, textComponent, chatLineId);
			// Newest lines go to the front, which is why the oldest are trimmed from the end.
			this.field_146253_i.add(0, drawnChatLine);
			if (Options.ANTI_SPAM.get() && !displayOnly) {
				if (lastIndex-- == 0) {
					this.messageResolver.put(plainText, drawnChatLine);
					this.lastMessages.add(plainText);
					// Texts no longer among the last 12 cannot merge, so their entries are dropped.
					this.mergeTimeouts.keySet().retainAll(this.lastMessages);
					this.messageResolver.keySet().retainAll(this.lastMessages);
					this.spamCounter.keySet().retainAll(this.lastMessages);
					this.mergeTimeouts.put(plainText, System.currentTimeMillis() + 10000);
				}
			}
		}
		if (!Options.INFINITE_HISTORY.get()) {
			// Drops the oldest lines until 100 remain.
			while (this.field_146253_i.size() > 100) {
				this.field_146253_i.remove(this.field_146253_i.size() - 1);
			}
		}
		// Only calls with displayOnly false store the whole component, so redrawing adds no stored
		// entries.
		if (!displayOnly) {
			this.field_146252_h.add(0, new ChatLine(updateCounter, chatComponent, chatLineId));
			if (!Options.INFINITE_HISTORY.get()) {
				while (this.field_146252_h.size() > 100) {
					this.field_146252_h.remove(this.field_146252_h.size() - 1);
				}
			}
		}
	}

	@Override
	public void func_146245_b() {
		this.surrogate.func_146245_b();
		super.func_146245_b();
	}

	@Override
	public void func_146239_a(final String message) {
		this.surrogate.func_146239_a(message);
		super.func_146239_a(message);
	}

	@Override
	public void func_146240_d() {
		this.surrogate.func_146240_d();
		super.func_146240_d();
	}

	@Override
	public void func_146229_b(final int amount) {
		this.surrogate.func_146229_b(amount);
		super.func_146229_b(amount);
	}

	@Nullable
	@Override
	public ITextComponent func_146236_a(final int mouseX, final int mouseY) {
		// Can return null, whichever instance answers.
		return this.isModuleEnabled() ? super.func_146236_a(mouseX, mouseY) : this.surrogate.func_146236_a(mouseX, mouseY);
	}

	/**
	 * Both conditions must hold: the option is on and the mod allows the parent module.
	 */
	private boolean isModuleEnabled() {
		return Options.NODUS_CHAT.get() && ShinSeikiMod.getMod().isModuleAllowed(this.parent);
	}

}
