// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.common.config;

public class Property {
    private boolean value;

    Property(boolean value) {
        this.value = value;
    }

    public void set(boolean value) {
        this.value = value;
    }

    public boolean getBoolean() {
        return value;
    }
}
