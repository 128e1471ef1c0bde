/*
 * Turns every entity class that has a renderer entry into a no-render toggle. setupResolver walks
 * the render manager's class map, names each class, groups it by its nearest superclass that is
 * not in the skip set, and registers one NoRenderOption per class under the no-render config
 * group. That map must already be filled, since each option also saves its renderer. Enabling or
 * disabling the module makes every option refresh its renderer.
 */
package nge.shinseiki.modules.norender;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.monster.AbstractIllager;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpellcasterIllager;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.AbstractChestHorse;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityShoulderRiding;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.ConfigModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.config.option.OptionGroup;

public class NoRenderModule implements Module {

	/**
	 * Substring replacements applied to each simple name before spaces are added.
	 */
	private final Map<String, String> prettyNameReplacements = new HashMap<>();
	/**
	 * A class extending one of these is grouped under its first ancestor that is not in this set.
	 */
	private final Collection<Class<?>> hierarchySkips = new HashSet<>();
	private final Collection<NoRenderOption> noRenderOptions = new LinkedList<>();

	public NoRenderModule() {
		this.prettyNameReplacements.put("XP", "Xp");
		this.prettyNameReplacements.put("TNT", "Tnt");
		this.prettyNameReplacements.put("Abstract", "");
		this.prettyNameReplacements.put("Entity", "");
		this.hierarchySkips.add(EntityAgeable.class);
		this.hierarchySkips.add(AbstractChestHorse.class);
		this.hierarchySkips.add(EntityCow.class);
		this.hierarchySkips.add(EntityCreature.class);
		this.hierarchySkips.add(EntityFlying.class);
		this.hierarchySkips.add(EntityGuardian.class);
		this.hierarchySkips.add(AbstractIllager.class);
		this.hierarchySkips.add(EntityLivingBase.class);
		this.hierarchySkips.add(EntityTameable.class);
		this.hierarchySkips.add(EntityShoulderRiding.class);
		this.hierarchySkips.add(EntitySlime.class);
		this.hierarchySkips.add(EntitySpellcasterIllager.class);
		this.hierarchySkips.add(EntitySpider.class);
		this.hierarchySkips.add(EntityZombie.class);
		this.hierarchySkips.add(EntityMinecart.class);
	}

	@Override
	public void enable() {
		// updateRenderer checks the module's allowed state itself, so enable and disable use the
		// same call.
		this.noRenderOptions.forEach(NoRenderOption::updateRenderer);
	}

	@Override
	public void disable() {
		this.noRenderOptions.forEach(NoRenderOption::updateRenderer);
	}

	@SubscribeEvent
	public void onKeyPress(final InputEvent.KeyInputEvent event) {
		// On a press of this key binding, opens the no-render config screen through ConfigModule.
		if (Keys.CONFIG_NORENDER_OPEN.func_151468_f()) {
			((ConfigModule) ShinSeikiMod.getMod().getModule(ConfigModule.class)).openNoRenderConfig();
		}
	}

	public void setupResolver() {
		final Map<String, OptionGroup> groups = new HashMap<>();
		for (final Class<? extends Entity> clazz : Minecraft.func_71410_x().func_175598_ae().field_78729_o.keySet()) {
			// The base class itself gets no option.
			if (clazz == Entity.class) {
				continue;
			}
			final String prettyName = getPrettyName(clazz.getSimpleName());
			// The group comes from the superclass, not the class itself.
			final String group = getPrettyCategory(clazz.getSuperclass());
			// Each group name is created once per call and reused for later classes.
			final OptionGroup optionGroup = groups.computeIfAbsent(group, x -> Options.createOptionGroup(x, Options.GROUP_NORENDER));
			// The option returned by registerOption is the one kept for later refreshes.
			this.noRenderOptions.add(Options.registerOption(optionGroup, new NoRenderOption(prettyName, clazz)));
		}
	}

	private String getPrettyCategory(Class<?> categoryClass) {
		// A class that extends Entity directly stops at Entity, which is named "Misc".
		while (this.hierarchySkips.contains(categoryClass)) {
			categoryClass = categoryClass.getSuperclass();
		}
		return getPrettyName(categoryClass.getSimpleName());
	}

	private String getPrettyName(String name) {
		// Checked before the replacements, which would turn "Entity" into an empty string.
		if (name.equals("Entity")) {
			return "Misc";
		}
		if (name.equals("EntityTippedArrow")) {
			return "(Tipped) Arrow";
		}
		// Example: "EntityXPOrb" becomes "XpOrb" whichever replacement runs first, and then "Xp
		// Orb".
		for (final Map.Entry<String, String> replacement : this.prettyNameReplacements.entrySet()) {
			name = name.replace(replacement.getKey(), replacement.getValue());
		}
		final StringBuilder stringBuilder = new StringBuilder();
		for (final char c : name.toCharArray()) {
			// Every capital letter gets a space before it, so "TNT" would become "T N T" if it
			// were not first replaced with "Tnt".
			if (Character.isUpperCase(c)) {
				stringBuilder.append(' ');
			}
			stringBuilder.append(c);
		}
		// Removes the space added before the first capital.
		return stringBuilder.toString().trim();
	}
}
