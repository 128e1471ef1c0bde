// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.scoreboard;

public class Scoreboard {
    /** No objective is ever shown in the stand-in. */
    public ScoreObjective func_96539_a(int slot) {
        return null;
    }
}
