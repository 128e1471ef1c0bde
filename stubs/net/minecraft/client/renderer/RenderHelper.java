// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() { }
    public static void func_74520_c() { }
}
