// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b;

    public static void func_77475_a(int unit, float x, float y) { }
}
