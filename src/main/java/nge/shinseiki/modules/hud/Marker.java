/*
 * Holds a colour and a world X/Z position with plain getters and setters; @ConstructorProperties
 * names the constructor parameters so java.beans tools can match them to the color, worldX and
 * worldZ properties.
 */
package nge.shinseiki.modules.hud;

import java.beans.ConstructorProperties;

public class Marker {
    private int color;
    private int worldX;
    private int worldZ;

    public int getColor() {
        return color;
    }

    public int getWorldX() {
        return worldX;
    }

    public int getWorldZ() {
        return worldZ;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWorldX(int worldX) {
        this.worldX = worldX;
    }

    public void setWorldZ(int worldZ) {
        this.worldZ = worldZ;
    }

    @ConstructorProperties({"color", "worldX", "worldZ"})
    public Marker(int color, int worldX, int worldZ) {

        this.color = color;
        this.worldX = worldX;
        this.worldZ = worldZ;
    }
}
