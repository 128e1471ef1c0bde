// Stand-in of LWJGL's class for running this mod; not the real LWJGL.
package org.lwjgl.opengl;

/** Nothing is drawn. */
public class GL14 {
    public static void glBlendColor(float red, float green, float blue, float alpha) {
    }
}
