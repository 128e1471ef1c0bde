// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.network;

/** Marker of the stand-in's packets. */
public interface Packet {
}
