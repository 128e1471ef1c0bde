// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.world;

public enum GameType {
    SURVIVAL, CREATIVE;

    public boolean func_77145_d() {
        return this == CREATIVE;
    }
}
