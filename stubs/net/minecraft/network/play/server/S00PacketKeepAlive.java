// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S00PacketKeepAlive implements Packet {
}
