// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76141_d(float value) {
        return (int) Math.floor(value);
    }
}
