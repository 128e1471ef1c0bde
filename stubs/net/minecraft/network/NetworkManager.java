// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.network;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.server.S02PacketChat;

/** A connection: an embedded channel whose last handler, "packet_handler", is this one. */
public class NetworkManager extends SimpleChannelInboundHandler<Object> {
    private final EmbeddedChannel channel = new EmbeddedChannel();
    private NetHandlerPlayClient packetListener;

    public NetworkManager() {
        channel.pipeline().addLast("packet_handler", this);
    }

    public EmbeddedChannel channel() {
        return channel;
    }

    public void func_150719_a(NetHandlerPlayClient handler) {
        this.packetListener = handler;
    }

    /** Chat goes to the net handler; a keep-alive needs nothing more from the stand-in. */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object packet) {
        if (packet instanceof S02PacketChat) packetListener.func_147251_a((S02PacketChat) packet);
    }
}
