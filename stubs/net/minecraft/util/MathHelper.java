// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}
