// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.scoreboard;

public class ScoreObjective {
}
