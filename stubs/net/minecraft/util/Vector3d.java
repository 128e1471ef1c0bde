// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util;

public class Vector3d {
    public double field_181059_a, field_181060_b, field_181061_c;
}
