/*
 * Geometry helpers that turn a horizontal offset into a heading in thousandths of a quarter turn,
 * and interpolate an entity's position between ticks.
 */
package nge.shinseiki.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vector3d;

public final class WorldUtil {
    public static int getLongVectorFacing(double dx, double dz) {
        double squaredLength = dx * dx + dz * dz;

        // Any vector of length 1 or less returns -1.
        if (squaredLength <= 1) return -1;

        // The constant converts radians to degrees.
        double atan = MathHelper.func_181159_b(dx, -dz) * 57.2957795130823209;

        // Shifting by half a turn and dividing by 90 maps the angle to quarter turns: 90 degrees
        // gives (90+180)/90 = 3, returned as 3000.
        atan += 180;
        atan /= 90;

        // Thousandths of a quarter turn, from 0 to 4000.
        return (int) (atan * 1000);
    }

    public static Vector3d getPartialEntityPosition(Entity entity, float partialTick) {
        // Linear interpolation: partialTick 0 yields the first field, 1 the second, 0.5 their
        // midpoint.
        double posX = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTick;
        double posY = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTick;
        double posZ = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTick;
        Vector3d v3d = new Vector3d();
        v3d.field_181059_a = posX;
        v3d.field_181060_b = posY;
        v3d.field_181061_c = posZ;
        return v3d;
    }

    private WorldUtil() {
    }
}
