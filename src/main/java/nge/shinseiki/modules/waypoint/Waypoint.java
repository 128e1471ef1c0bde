/*
 * Holds one waypoint's name, group, position, colour and marker visibility, and turns it to and
 * from one tab-separated line for the line storage files. The no-argument constructor leaves every
 * field unset until deserialize fills it, so serialize must not run before then, as
 * visibility.name() needs a non-null visibility.
 */
package nge.shinseiki.modules.waypoint;

import nge.shinseiki.util.io.LineSerializable;

/**
 * A named, coloured world position in a group. Stored as one line of tab-separated fields: name,
 * group, x, y, z, colour, visibility.
 */
public class Waypoint implements LineSerializable {
	private String name;
	private String group;
	private int x, y, z;
	private int color;
	private WaypointVisibility visibility;

	/** empty waypoint, filled by deserialize */
	public Waypoint() {
	}

	public Waypoint(String name, String group, int x, int y, int z, int color, WaypointVisibility visibility) {
		this.name = name;
		this.group = group;
		this.x = x;
		this.y = y;
		this.z = z;
		this.color = color;
		this.visibility = visibility;
	}

	@Override
	public void deserialize(String line) {
		// The -1 limit keeps empty trailing fields, so an empty name or group survives a round
		// trip; fewer than seven fields throws ArrayIndexOutOfBoundsException, a non-number throws
		// NumberFormatException and an unknown visibility name throws IllegalArgumentException.
		String[] fields = line.split("\t", -1);
		name = fields[0];
		group = fields[1];
		x = Integer.parseInt(fields[2]);
		y = Integer.parseInt(fields[3]);
		z = Integer.parseInt(fields[4]);
		color = Integer.parseInt(fields[5]);
		visibility = WaypointVisibility.valueOf(fields[6]);
	}

	@Override
	public String serialize() {
		// Name and group must hold no tab or line break, since deserialize splits on tabs and each
		// waypoint must stay one line.
		return name + "\t" + group + "\t" + x + "\t" + y + "\t" + z + "\t" + color + "\t" + visibility.name();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getZ() {
		return z;
	}

	public void setZ(int z) {
		this.z = z;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public WaypointVisibility getVisibility() {
		return visibility;
	}

	public void setVisibility(WaypointVisibility visibility) {
		this.visibility = visibility;
	}
}
