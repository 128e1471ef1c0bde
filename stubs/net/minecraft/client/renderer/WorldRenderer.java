// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Vertices are dropped: nothing is rendered. */
public class WorldRenderer {
    public void func_181668_a(int mode, VertexFormat format) { }
    public WorldRenderer func_181662_b(double x, double y, double z) { return this; }
    public WorldRenderer func_181666_a(float r, float g, float b, float a) { return this; }
    public WorldRenderer func_181673_a(double u, double v) { return this; }
    public void func_181675_d() { }
}
