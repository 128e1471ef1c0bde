// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
