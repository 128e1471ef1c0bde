/*
 * Netty inbound handler that hands each decoded message to every registered listener whose module
 * ShinSeikiMod currently allows, then passes the message on down the pipeline. Listeners live in
 * one static list, so registering once applies to every handler instance.
 */
package nge.shinseiki.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.ArrayList;
import java.util.Collection;

import nge.shinseiki.ShinSeikiMod;

/**
 * A Registry that checks whether modules containing {@link ModulePacketListener}s
 * are active before firing the event.
 *
 */
public class PacketListenerRegistry extends SimpleChannelInboundHandler<Object> {
    private static final Collection<ModulePacketListener> listenerRegistry = new ArrayList<>();

    public static void registerFilter(ModulePacketListener listener) {
        listenerRegistry.add(listener);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object message) {
        for (ModulePacketListener modulePacketListener : listenerRegistry) {
            // Listeners of disallowed modules are skipped per message, not removed, so they resume
            // once their module is allowed again.
            if (!ShinSeikiMod.getMod().isModuleAllowed(modulePacketListener.getContainingModule())) {
                continue;
            }

            modulePacketListener.onReceive(message);
        }

        // Forwarding after the loop lets later handlers see the message whether or not any
        // listener ran.
        channelHandlerContext.fireChannelRead(message);
    }

	@Override
    public boolean acceptInboundMessage(Object msg) {
        // Raw ByteBufs are refused so only decoded objects reach listeners; refused messages pass
        // on untouched.
        return !(msg instanceof ByteBuf);
    }
}
