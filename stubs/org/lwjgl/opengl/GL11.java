// Stand-in of LWJGL's class for running this mod; not the real LWJGL.
package org.lwjgl.opengl;

/** Nothing is drawn. */
public class GL11 {
    public static final int GL_TRIANGLES = 4;

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glTexCoord2d(double s, double t) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glColor3ub(byte red, byte green, byte blue) {
    }
}
