/*
 * Holds every option and option group in static storage. Two maps tie a group to its options and
 * to its subgroups, and they are filled as the static fields below initialise in declaration
 * order. The result is a tree rooted at GROUP_ROOT, which GuiConfig walks through getSubgroups and
 * getOptions. loadOptions and sortOptions act only on what that initialisation registered. Many
 * options are BoundOptions tied to a parent option, and most also name a module looked up from
 * ShinSeikiMod while this class initialises.
 */
package nge.shinseiki.modules.config;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.attackindicator.AttackIndicatorModule;
import nge.shinseiki.modules.autoreconnect.AutoReconnectModule;
import nge.shinseiki.modules.config.option.BoundOption;
import nge.shinseiki.modules.config.option.ModuleBoundOption;
import nge.shinseiki.modules.config.option.Option;
import nge.shinseiki.modules.config.option.OptionBinding;
import nge.shinseiki.modules.config.option.OptionGroup;
import nge.shinseiki.modules.damageindicator.DamageIndicatorModule;
import nge.shinseiki.modules.dropkey.DropkeyOption;
import nge.shinseiki.modules.hud.HUDModule;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.ping.PingModule;
import nge.shinseiki.modules.waypoint.WaypointModule;

/**
 * The class responsible for handling the storage and access of the options values.
 */

public final class Options {
	
	private Options() { } // util class
	
	/**
	 * Declared above the field initialisers that register options; moving it below them would
	 * leave it null when they run.
	 */
	private static final Map<OptionGroup, List<Option>> OPTION_STORAGE = new HashMap<>();
	
	/**
	 * Loads the state of all options.
	 */
	public static void loadOptions() {
		for (List<Option> options : OPTION_STORAGE.values()) {
			for (Option option : options) option.load();
		}
	}
	
	/**
	 * Sorts all subgroups alphabetically and orders the options of each group so that a {@link BoundOption} comes after its parent.
	 */
	public static void sortOptions() {
		// Natural String order, so the root subgroups end up as Chat, Combat, HUD, Misc, No
		// Render.
		for (List<OptionGroup> optionGroups : SUBGROUP_STORAGE.values()) {
			optionGroups.sort(Comparator.comparing(OptionGroup::getGroupName));
		}
		
		// Repeats passes until one removes nothing; each pass moves every option whose parent is
		// already placed, or whose parent is not in this group. E.g. [B (child of A), A] takes B
		// out on the second pass and yields [A, B].
		for (List<Option> options : OPTION_STORAGE.values()) {
			Collection<Option> sortedOptions = new LinkedList<>();
			Collection<Option> addedSet = new HashSet<>();
			// A fixed copy of the original list, so a parent from another group, such as
			// GHOST_MODE for Combat options, never holds a child back.
			Collection<Option> relevantSet = new HashSet<>(options);
			
			// -1 cannot equal a list size, so at least one pass always runs.
			int countTracker = -1;
			while (options.size() != countTracker) {
				countTracker = options.size();
				
				Iterator<Option> iterator = options.iterator();
				while (iterator.hasNext()) {
					Option option = iterator.next();
					if (option instanceof BoundOption) {
						Option parent = ((BoundOption)option).getParentOption();
						if (!addedSet.contains(parent) && relevantSet.contains(parent)) continue;
					}
					
					sortedOptions.add(option);
					addedSet.add(option);
					iterator.remove();
				}
			}
			
			options.clear();
			options.addAll(sortedOptions);
		}
	}
	
	/**
	 * @return An immutable list of all options of the group.
	 */
	public static List<Option> getOptions(OptionGroup optionGroup) {
		// Creates and stores an empty list for an unknown group, and returns a read-only view of
		// the live list, so later sorting shows through.
		return Collections.unmodifiableList(OPTION_STORAGE.computeIfAbsent(optionGroup, x -> new LinkedList<>()));
	}
	
	/**
	 * Registers an option built elsewhere, such as DropkeyOption, and returns it with its own
	 * type.
	 */
	public static <T extends Option> T registerOption(OptionGroup containingGroup, T option) {
		OPTION_STORAGE.computeIfAbsent(containingGroup, x -> new LinkedList<>()).add(option);
		return option;
	}
	
	private static Option createOption(OptionGroup containingGroup, String name, boolean defaultEnabled) {
		Option option = new Option(name, defaultEnabled);
		OPTION_STORAGE.computeIfAbsent(containingGroup, x -> new LinkedList<>()).add(option);
		return option;
	}
	
	private static BoundOption createOption(OptionGroup containingGroup, String name, boolean defaultEnabled, Option parent, OptionBinding binding) {
		return createOption(containingGroup, name, defaultEnabled, parent, binding, null);
	}
	
	private static BoundOption createOption(OptionGroup containingGroup, String name, boolean defaultEnabled, Option parent, OptionBinding binding, /* Nullable */ Module toggleableModule) {
		// A module given turns the option into a ModuleBoundOption; null gives a plain
		// BoundOption.
		BoundOption option = toggleableModule == null ? new BoundOption(parent, binding, name, defaultEnabled) : new ModuleBoundOption(parent, binding, name, defaultEnabled, toggleableModule);
		OPTION_STORAGE.computeIfAbsent(containingGroup, x -> new LinkedList<>()).add(option);
		return option;
	}

	private static final OptionGroup GROUP_ROOT = new OptionGroup("root group");
	
	/**
	 * @return The root-level group.
	 */
	public static OptionGroup getRootGroup() {
		return GROUP_ROOT;
	}
	
	/**
	 * Like OPTION_STORAGE, it must be declared before the createOptionGroup initialisers below.
	 */
	private static final Map<OptionGroup, List<OptionGroup>> SUBGROUP_STORAGE = new HashMap<>();
	
	/**
	 * @return An immutable list of all subgroups of the group.
	 */
	public static List<OptionGroup> getSubgroups(OptionGroup optionGroup) {
		return Collections.unmodifiableList(SUBGROUP_STORAGE.computeIfAbsent(optionGroup, x -> new LinkedList<>()));
	}
	
	public static OptionGroup createOptionGroup(String groupName, OptionGroup parent) {
		OptionGroup group = new OptionGroup(groupName);
		// A group is only recorded under its parent; it has no option list until an option is
		// registered or getOptions asks for one.
		SUBGROUP_STORAGE.computeIfAbsent(parent, x -> new LinkedList<>()).add(group);
		return group;
	}
	
	/**
	 * Declared first because later initialisers take it as parent; referring to a field declared
	 * further down would pass null.
	 */
	public static final Option GHOST_MODE = createOption(GROUP_ROOT, "Ghost Mode", false);
	public static final Option HIDE_HUD = createOption(GROUP_ROOT, "Hide HUD", false, GHOST_MODE, OptionBinding.ENABLED_WHEN_PARENT_ENABLED);
	
	public static final OptionGroup GROUP_NORENDER = createOptionGroup("No Render", GROUP_ROOT);
	
	private static final OptionGroup GROUP_COMBAT = createOptionGroup("Combat", GROUP_ROOT);
	
	/**
	 * getModule runs during this class's static initialisation, so these lookups happen on first
	 * use of Options.
	 */
	public static final Option ATTACK_BLING = createOption(GROUP_COMBAT, "Attack Bling", false, GHOST_MODE, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(AttackIndicatorModule.class));
	public static final Option DAMAGE_INDICATORS = createOption(GROUP_COMBAT, "Damage Ind.", true, GHOST_MODE, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(DamageIndicatorModule.class));
	
	private static final OptionGroup GROUP_MISC = createOptionGroup("Misc", GROUP_ROOT);
	
	/**
	 * A plain option, so sortOptions places it in whichever pass first reaches it.
	 */
	public static final Option DROP_KEY = registerOption(GROUP_MISC, new DropkeyOption());
	public static final Option MACROS_ENABLED = createOption(GROUP_MISC, "Macros Enabled", true, GHOST_MODE, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(MacroModule.class));
	public static final Option SHOW_PING = createOption(GROUP_MISC, "Show Ping", false, GHOST_MODE, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(PingModule.class));
	public static final Option AUTO_RECONNECT = createOption(GROUP_MISC, "Auto Reconnect", true, GHOST_MODE, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(AutoReconnectModule.class));
	
	private static final OptionGroup GROUP_CHAT = createOptionGroup("Chat", GROUP_ROOT);
	
	public static final Option NODUS_CHAT = createOption(GROUP_CHAT, "Nodus Chat", false, GHOST_MODE, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(NodusChatModule.class));
	/**
	 * Bound to NODUS_CHAT in the same group, so sortOptions keeps this and INFINITE_HISTORY after
	 * it.
	 */
	public static final Option ANTI_SPAM = createOption(GROUP_CHAT, "Anti Spam", false, NODUS_CHAT, OptionBinding.DISABLED_WHEN_PARENT_DISABLED, ShinSeikiMod.getMod().getModule(NodusChatModule.class));
	public static final Option INFINITE_HISTORY = createOption(GROUP_CHAT, "Infinite History", false, NODUS_CHAT, OptionBinding.DISABLED_WHEN_PARENT_DISABLED, ShinSeikiMod.getMod().getModule(NodusChatModule.class));
	
	private static final OptionGroup GROUP_HUD = createOptionGroup("HUD", GROUP_ROOT);
	
	/**
	 * HIDE_HUD lives in the root group, so it does not affect ordering here; only this option uses
	 * UNMODIFIABLE_WHEN_PARENT_ENABLED among its siblings.
	 */
	public static final Option NUMERIC_COMPASS = createOption(GROUP_HUD, "Numeric Compass", true, HIDE_HUD, OptionBinding.UNMODIFIABLE_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(HUDModule.class));
	public static final Option COMPASS_MARKERS = createOption(GROUP_HUD, "Compass Markers", true, HIDE_HUD, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(HUDModule.class));
	public static final Option INGAME_WAYPOINTS = createOption(GROUP_HUD, "Ingame Waypoints", true, HIDE_HUD, OptionBinding.DISABLED_WHEN_PARENT_ENABLED, ShinSeikiMod.getMod().getModule(WaypointModule.class));
	
}
