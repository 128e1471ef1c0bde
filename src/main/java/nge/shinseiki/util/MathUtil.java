package nge.shinseiki.util;

public final class MathUtil {
    /**
     * Calculates a positive modulus like Math.floorMod.
     */
    public static int modulus(int x, int mod) {
        // Adding mod before the second % maps negatives into range, e.g. x=-1, mod=5 gives 4; mod
        // must be nonzero.
        return (x % mod + mod) % mod;
    }

    private MathUtil() {
    }
}
