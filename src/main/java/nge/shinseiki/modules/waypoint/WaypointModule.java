package nge.shinseiki.modules.waypoint;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vector3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.gui.hud.MultilineWidget;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointEditor;
import nge.shinseiki.modules.waypoint.manager.GuiWaypointManager;
import nge.shinseiki.util.WorldUtil;
import nge.shinseiki.util.io.FileUtil;
import nge.shinseiki.util.io.LineSerializable;
import nge.shinseiki.util.io.LogUtil;

public class WaypointModule implements SavestateModule {

	/* ======================================== FIELDS =========================================== */

	private final Map<String, List<Waypoint>> waypointStorage = new LinkedHashMap<>();

	private long lastUpdate, updateVisibleUntil;

	private String selectedGroup = "default";

	private final MultilineWidget statusWidget = new MultilineWidget(
			"waypointstatus", 350, 70, new String[] { "Waypoint group: wwwwwwwwwwwwwwww" },
			0xffffff, WidgetVisibility.visibilityWithModuleAndCondition(this, () -> updateVisibleUntil >= System.currentTimeMillis()));

	/* ==================================== CONSTRUCTORS ========================================= */

	public WaypointModule() {
		// Registration happens before loadState so the widget exists even when reading the
		// waypoint file fails.
		WidgetManager.registerWidget(statusWidget);
		statusWidget.getText()[0] = "Waypoint group: " + selectedGroup;
		loadState();
	}


	/* ======================================= METHODS =========================================== */

	/* -------------------------------------- PERSISTENCE ------------------------------------- */

	/* inherit documentation */
	@Override
	public void loadState() {
		// The default group is put in first, so with a LinkedHashMap it stays first in iteration
		// order and selectNextGroup wraps around to it.
		waypointStorage.put("default", new LinkedList<>()); // Ensure default group exists
		try {   // try to read lines from file and call consumer for each line
			FileUtil.readLineStorage(new File(ShinSeikiMod.getModDataDir(), "waypoints.dat"), (line, lineNo) -> {
				Waypoint waypoint = new Waypoint();
				waypoint.deserialize(line);
				// Groups are created lazily from each loaded waypoint's own group name; waypoints
				// keep the order of the file within their group.
				waypointStorage.computeIfAbsent(waypoint.getGroup(), x -> new LinkedList<>()).add(waypoint);
			}, (version, line) -> line);
		} catch (IOException e) {
			// A missing or unreadable file only logs; the module keeps running with whatever
			// groups were loaded so far, at least the default one.
			LogUtil.recoverableError(e);
		}
		lastUpdate = System.currentTimeMillis();
	}

	/* inherit documentation */
	@Override
	public void saveState() {
		// All groups are flattened into one list, because each waypoint carries its own group name
		// and loadState rebuilds the groups from it.
		Collection<Waypoint> allPoints = new LinkedList<>();
		for (List<Waypoint> group : waypointStorage.values()) allPoints.addAll(group);
		try {   // try to write lines to file
			FileUtil.writeLineStorage(1, new File(ShinSeikiMod.getModDataDir(), "waypoints.dat"),
					LineSerializable.toStringProducer(allPoints.iterator()));
		} catch (IOException e) {
			LogUtil.recoverableError(e);
		}
		lastUpdate = System.currentTimeMillis();
	}

	@Override
	public void enable() {
		lastUpdate = System.currentTimeMillis();
	}

	@Override
	public void disable() {
		lastUpdate = System.currentTimeMillis();
	}


	/* ------------------------------------------ EVENTS -------------------------------------- */

	/** consume key events */
	@SubscribeEvent
	public void onKeyPress(InputEvent.KeyInputEvent event) {
		if (Keys.WAYPOINT_MANAGER.func_151468_f()) {
			Minecraft.func_71410_x().func_147108_a(new GuiWaypointManager(this));
		} else if (Keys.CREATE_WAYPOINT.func_151468_f()) {
			// With the key bound to field_151444_V held, the waypoint is created at once without
			// the editor.
			if(Minecraft.func_71410_x().field_71474_y.field_151444_V.func_151470_d()) {
				createAnonymousWaypoint();
			} else {
				openCreateWaypointGUI();
			}
		} else if (Keys.WAYPOINT_NEXT_GROUP.func_151468_f()) {
			selectNextGroup();
		}
	}

	/** handle rendering */
	@SubscribeEvent
	public void onRenderWorldLast(RenderWorldLastEvent event) {
		if (!Options.INGAME_WAYPOINTS.get()) return; // display ingame waypoints only if option is activated

		Entity renderView = Minecraft.func_71410_x().func_175606_aa(); // entity currently used as camera
		Vector3d cameraPosition = WorldUtil.getPartialEntityPosition(renderView, event.partialTicks); // interpolated position of the view entity

		for (Waypoint waypoint : getActiveWaypoints()) {
			if (!waypoint.getVisibility().isShownIngame()) continue; // check if waypoint should be shown
			WaypointRenderer.renderWaypoint(waypoint, renderView, cameraPosition);
		}
	}

	/* ...................................... COMMAND HANDLING .................................... */

	/** create gui to create new waypoint */
	public void openCreateWaypointGUI() {
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		// Masking with 0xffffff keeps the 24 RGB bits of the random int, so the color carries no
		// alpha.
		Waypoint waypoint = new Waypoint("", selectedGroup, (int) player.field_70165_t, (int) player.field_70163_u + 1, (int) player.field_70161_v,
				ShinSeikiMod.getModRandom().nextInt() & 0xffffff, WaypointVisibility.getDefaultVisibility()); // random color for new waypoint
		Minecraft.func_71410_x().func_147108_a(new GuiWaypointEditor(null, waypoint, true, () -> createWaypoint(waypoint)));
	}

	/** select a new waypoint group and display status information */
	public void selectGroup(String group) {
		selectedGroup = group;
		statusWidget.getText()[0] = "Waypoint group: " + selectedGroup;
		// The status widget stays visible for 2000 ms after each group change, through the
		// visibility condition given to the widget.
		updateVisibleUntil = System.currentTimeMillis() + 2000L;
		lastUpdate = System.currentTimeMillis();
	}

	/** get unmodifiable list of waypoints in group */
	public List<Waypoint> getWaypointsInGroup(String group) {
		// computeIfAbsent creates an empty group entry for an unknown name, so a lookup alone adds
		// a key to getWaypointGroups.
		return Collections.unmodifiableList(waypointStorage.computeIfAbsent(group, x -> new LinkedList<>()));
	}

	/** delete waypoint from storage and update storage */
	public void deleteWaypoint(Waypoint waypoint) {
		// Group names are compared ignoring case here, but map lookups are exact, so "Default" and
		// "default" are separate keys.
		boolean isDefaultGroup = waypoint.getGroup().equalsIgnoreCase("default");
		String group = waypoint.getGroup();
		boolean isActive = selectedGroup.equalsIgnoreCase(group);
		// Precondition: the waypoint's group must be present in the map, otherwise get returns
		// null and this throws.
		waypointStorage.get(group).remove(waypoint);
		// Empty non-default groups are dropped so they no longer show up in group cycling; the
		// default group is kept even when empty.
		if (!isDefaultGroup && waypointStorage.get(group).isEmpty()) {
			waypointStorage.remove(group);
			if (isActive) selectGroup("default");
		}
		lastUpdate = System.currentTimeMillis();
		saveState(); // save state since changes were made
	}

	/** add waypoint to storage and save state */
	private void createWaypoint(Waypoint wp) {
		// Selecting the waypoint's group first makes the new waypoint visible at once and shows
		// the status widget for two seconds.
		if (!selectedGroup.equalsIgnoreCase(wp.getGroup())) selectGroup(wp.getGroup());
		waypointStorage.computeIfAbsent(wp.getGroup(), x -> new LinkedList<>()).add(wp);
		saveState(); // save state since changes were made
	}

	/**
	 * select next waypoint group
	 * default group will be selected if current group is the last group
	 */
	private void selectNextGroup() {
		String newGroup = null;
		boolean nextGroup = false;
		for(String group : waypointStorage.keySet()) {
			if (nextGroup) {
				newGroup = group;
				break;
			}
			if (group.equals(selectedGroup)) {
				nextGroup = true;
			}
		}
		// If the selected group is the last key, or is no longer a key, the first key is chosen
		// instead, which is the default group.
		if (newGroup == null) newGroup = waypointStorage.keySet().stream().findFirst().orElse(newGroup);
		selectGroup(newGroup);
	}

	/** create waypoint at current user position with automatic name */
	private void createAnonymousWaypoint() {
		List<Waypoint> waypointList = waypointStorage.computeIfAbsent(selectedGroup, x -> new LinkedList<>());
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		// The name is the group's size before adding, so in a group of 3 the new waypoint is named
		// "[3]"; after deletions names can repeat.
		Waypoint waypoint = new Waypoint("[" + waypointList.size() + "]", selectedGroup, (int) player.field_70165_t,
				MathHelper.func_76125_a((int) player.field_70163_u + 1, 0, 255), (int) player.field_70161_v, 0x7fffd4, // aquamarine
				WaypointVisibility.getDefaultVisibility());
		createWaypoint(waypoint);
	}

	/** get a list of all waypoints within the active waypoint group */
	public List<Waypoint> getActiveWaypoints() {
		// Returns an empty list when the module is not allowed, so rendering draws nothing.
		if (!ShinSeikiMod.getMod().isModuleAllowed(this)) return Collections.emptyList();
		return Collections.unmodifiableList(waypointStorage.computeIfAbsent(selectedGroup, x -> new LinkedList<>()));
	}

	/** get a set of all saved waypoint groups */
	public Set<String> getWaypointGroups() {
		return Collections.unmodifiableSet(waypointStorage.keySet());
	}

	/* ........................................ GETTERS/SETTERS .................................. */

	/** get timestamp of last module update */
	public long getLastUpdate() {
		return lastUpdate;
	}

	/** get timestamp of the time module updates should be rendered until */
	public long getUpdateVisibleUntil() {
		return updateVisibleUntil;
	}

} //END CLASS
