// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer;

/** Nothing is rendered, so every GL state change is a no-op. */
public class GlStateManager {
    /**
     * Every method here is empty, unlike the game's, which caches GL state and calls OpenGL.
     */
    public static void func_179094_E() { }
    public static void func_179121_F() { }
    public static void func_179137_b(double x, double y, double z) { }
    public static void func_179109_b(float x, float y, float z) { }
    public static void func_179114_b(float angle, float x, float y, float z) { }
    public static void func_179152_a(float x, float y, float z) { }
    public static void func_179140_f() { }
    public static void func_179145_e() { }
    public static void func_179132_a(boolean flag) { }
    public static void func_179147_l() { }
    public static void func_179084_k() { }
    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { }
    public static void func_179112_b(int src, int dst) { }
    public static void func_179090_x() { }
    public static void func_179098_w() { }
    public static void func_179131_c(float r, float g, float b, float a) { }
    public static void func_179101_C() { }
    public static void func_179091_B() { }
    public static void func_179097_i() { }
    public static void func_179126_j() { }
    public static void func_179129_p() { }
    public static void func_179089_o() { }
}
