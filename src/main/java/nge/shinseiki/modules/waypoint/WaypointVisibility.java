/*
 * Encodes the four combinations of two flags, whether a waypoint is drawn in the world and whether
 * it gets a compass marker, as constants. of() maps a flag pair to its constant, and
 * getDefaultVisibility() takes that pair from the config options. next() cycles through the
 * constants, and toString() supplies display labels.
 */
package nge.shinseiki.modules.waypoint;

import nge.shinseiki.modules.config.Options;

public enum WaypointVisibility {

	/* ======================================= ENUM VALUES ======================================= */

	HIDDEN(false, false), COMPASS(false, true), INGAME(true, false), BOTH(true, true);


	/* ======================================== STATE FIELDS ===================================== */

	private final boolean shownIngame, markerEnabled;


	/* ====================================== STATIC METHODS ===================================== */


	/** get default visibility based on config values */
	public static WaypointVisibility getDefaultVisibility() {
		return of(Options.INGAME_WAYPOINTS.get(), Options.COMPASS_MARKERS.get());
	}

	public static WaypointVisibility of(boolean shownIngame, boolean markerEnabled) {
		// The in-world flag picks the pair of candidates and the marker flag picks within it;
		// of(true, false) gives INGAME.
		if (shownIngame) return markerEnabled ? BOTH : INGAME;
		else return markerEnabled ? COMPASS : HIDDEN;
	}


	/* ===================================== CONSTRUCTOR ========================================= */

	WaypointVisibility(boolean shownIngame, boolean markerEnabled) {
		this.shownIngame = shownIngame;
		this.markerEnabled = markerEnabled;
	}

	/* ====================================== OVERRIDES ========================================== */

	/** get string representation of this enum value */
	@Override
	public String toString() {
		// Each constant has a case, so the default branch throws only for a constant added without
		// its own label.
		switch (this) {
			case HIDDEN: return "Hidden";
			case COMPASS: return "Compass Only";
			case INGAME: return "Ingame Only";
			case BOTH: return "Ingame & Compass";
			default:
				throw new IllegalStateException("Enum value " + name() + " has no toString string");
		}
	}


	/* ======================================== METHODS ========================================== */

	/** get the value that comes after this value in the enum */
	public WaypointVisibility next() {
		// Follows declaration order and wraps from BOTH to HIDDEN, so four calls return to the
		// starting value.
		switch (this) {
			case HIDDEN: return COMPASS;
			case COMPASS: return INGAME;
			case INGAME: return BOTH;
			case BOTH: return HIDDEN;
			default:
				throw new IllegalStateException("Enum value " + name() + " has no successor");
		}
	}


	/* ====================================== GETTERS/SETTERS ============================= */

	public boolean isShownIngame() {
		return shownIngame;
	}

	public boolean isMarkerEnabled() {
		return markerEnabled;
	}

} //END CLASS
