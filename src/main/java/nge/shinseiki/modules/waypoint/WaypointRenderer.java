package nge.shinseiki.modules.waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vector3d;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public final class WaypointRenderer {

	/* ========================================= CONSTANTS ======================================= */

	private static final ResourceLocation WAYPOINT_MARKER = new ResourceLocation("shinseikimod", "textures/marker.png");

	/**
	 * With 16 times this value, a marker at distance 0 has a size of about 0.42 blocks; it grows
	 * by 10% of that per block of distance.
	 */
	private static final double MARKER_SIZE_FACTOR = 0.026525823848649224;


	/* ========================================== METHODS ======================================== */

	/**
	 * render a waypoint at the specified position
	 *
	 * @param waypoint waypoint to render
	 * @param renderView entity currently in use as render view
	 * @param cameraPosition position of the camera in world coordinates
	 */
	public static void renderWaypoint(Waypoint waypoint, Entity renderView, Vector3d cameraPosition) {
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p; // initialize font renderer

		// get vector from camera to waypoint
		double wpX = waypoint.getX(), wpY = waypoint.getY() + 0.5, wpZ = waypoint.getZ(); // waypoint coordinates
		Vector3d toWaypoint = new Vector3d(); // vector camera -> waypoint
		toWaypoint.field_181059_a = wpX - cameraPosition.field_181059_a; toWaypoint.field_181060_b = wpY - cameraPosition.field_181060_b; toWaypoint.field_181061_c = wpZ - cameraPosition.field_181061_c;

		// dismiss render if waypoint is too far away
		if (toWaypoint.field_181059_a * toWaypoint.field_181059_a + toWaypoint.field_181060_b * toWaypoint.field_181060_b + toWaypoint.field_181061_c * toWaypoint.field_181061_c >=
				256 * Minecraft.func_71410_x().field_71474_y.field_151451_c
				* Minecraft.func_71410_x().field_71474_y.field_151451_c) return;

		// get vector from eye to waypoint
		Vector3d eyeToWaypoint = new Vector3d(); // vector eye -> waypoint
		eyeToWaypoint.field_181059_a = wpX - cameraPosition.field_181059_a;
		// Eye height is subtracted so the distance label is measured from the eyes, not the feet.
		eyeToWaypoint.field_181060_b = wpY - cameraPosition.field_181060_b - renderView.func_70047_e();
		eyeToWaypoint.field_181061_c = wpZ - cameraPosition.field_181061_c;
		double distance = Math.sqrt(eyeToWaypoint.field_181059_a * eyeToWaypoint.field_181059_a + eyeToWaypoint.field_181060_b * eyeToWaypoint.field_181060_b +
				eyeToWaypoint.field_181061_c * eyeToWaypoint.field_181061_c);

		// marker size grows with distance
		double size = (1 + distance * 0.1) * MARKER_SIZE_FACTOR * 16;

		// start billboard rendering
		GlStateManager.func_179094_E();
		// OpenGL state initialization
		GlStateManager.func_179129_p();
		GlStateManager.func_179097_i();
		GlStateManager.func_179140_f();
		GlStateManager.func_179147_l();
		GlStateManager.func_179098_w(); // enable texture rendering

		// bring drawing state to world origin to avoid rounding errors during drawing
		GL11.glTranslated(-cameraPosition.field_181059_a, -cameraPosition.field_181060_b, -cameraPosition.field_181061_c);
		// bring marker to correct position in world
		GL11.glTranslated(toWaypoint.field_181059_a + cameraPosition.field_181059_a, toWaypoint.field_181060_b + cameraPosition.field_181060_b, toWaypoint.field_181061_c + cameraPosition.field_181061_c);
		// align the marker to always face the player
		// yaw rotation
		GL11.glRotated(-renderView.field_70177_z, 0, 1, 0);
		// pitch rotation
		GL11.glRotated(renderView.field_70125_A, 1, 0, 0);
		// A value of 2 for field_74320_O flips the billboard by 180 degrees so it faces the camera
		// in that view mode.
		if (Minecraft.func_71410_x().func_175598_ae() != null && Minecraft.func_71410_x().func_175598_ae().field_78733_k != null
				&& Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74320_O == 2)
			GL11.glRotated(180, 0, 1, 0);
		// scale and shift marker according to size
		GL11.glTranslated(-0.25 * (size / 0.5), -0.25 * (size / 0.5), 0);
		GL11.glScaled(size, size, size);
		// constant alpha blending to make marker translucent
		GlStateManager.func_179132_a(false);
		GL11.glColor3ub((byte) ((waypoint.getColor() >> 16) & 0x000000ff), (byte) ((waypoint.getColor() >> 8) & 0x000000ff),
				(byte) ((waypoint.getColor()) & 0x000000ff));
		GL14.glBlendColor(1f, 1f, 1f, 0.4f);
		// 32771 and 32772 are GL_CONSTANT_ALPHA and GL_ONE_MINUS_CONSTANT_ALPHA, so glBlendColor's
		// alpha sets the opacity: 0.4 in the first pass.
		GlStateManager.func_179112_b(32771, 32772);
		// Two passes: the first is translucent with depth testing off, so the marker shows through
		// walls; the second is opaque with depth testing on, for the parts that are not covered.
		for (int i = 0; i < 2; ++i) {
			// marker renderer
			Minecraft.func_71410_x().func_110434_K().func_110577_a(WAYPOINT_MARKER);
			GL11.glBegin(GL11.GL_TRIANGLES);
			// upper left
			GL11.glTexCoord2d(0, 0);
			GL11.glVertex3d(0, 0, 0);
			// lower left
			GL11.glTexCoord2d(0, 1);
			GL11.glVertex3d(0, 1, 0);
			// upper right
			GL11.glTexCoord2d(1, 0);
			GL11.glVertex3d(1, 0, 0);
			// upper right
			GL11.glTexCoord2d(1, 0);
			GL11.glVertex3d(1, 0, 0);
			// lower left
			GL11.glTexCoord2d(0, 1);
			GL11.glVertex3d(0, 1, 0);
			// lower right
			GL11.glTexCoord2d(1, 1);
			GL11.glVertex3d(1, 1, 0);
			GL11.glEnd();
			// draw marker text
			if (distance < 64) {
				int color = waypoint.getColor();
				// Scaling by 1/16 and flipping by 180 degrees puts the text in font pixel units
				// and upright; both are undone right after, so the second pass starts from the
				// same matrix.
				GL11.glScaled(0.0625, 0.0625, 0.0625);
				GL11.glRotated(180, 0, 0, 1);
				String line = waypoint.getName() + " (" + (int) distance + "m)";
				fontRenderer.func_175065_a(line,
						(-fontRenderer.func_78256_a(line) / 2f) - 8 + 0.5f,
						-24, color, false);
				GL11.glRotated(180, 0, 0, 1);
				GL11.glScaled(16, 16, 16);
			}
			// next render step will use depth testing and full opacity
			GlStateManager.func_179126_j();
			GlStateManager.func_179132_a(true);
			GL14.glBlendColor(1f, 1f, 1f, 1f);
		}
		// undo OpenGL state changes
		GlStateManager.func_179084_k();
		GlStateManager.func_179145_e();
		GlStateManager.func_179126_j();
		GlStateManager.func_179089_o();
		GlStateManager.func_179121_F();
		GL11.glColor3ub((byte) 255, (byte) 255, (byte) 255);
	}

	private WaypointRenderer() {}

} //END CLASS
