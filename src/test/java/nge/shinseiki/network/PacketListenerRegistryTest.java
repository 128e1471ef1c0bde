/*
 * Tests PacketListenerRegistry as a Netty inbound handler. A keepalive through the real connection
 * clears the lag timer. In an EmbeddedChannel, every inbound message, packet or raw buffer,
 * reaches the end of the pipeline unchanged. A registered filter is called for packets but not for
 * the raw buffer, and not at all while the module it belongs to is forbidden.
 */
package nge.shinseiki.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.play.server.S00PacketKeepAlive;

import nge.shinseiki.Game;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.macro.MacroModule;

class PacketListenerRegistryTest {

    @Test
    void keepAliveThroughTheConnectionStopsTheLagTimer() {
        String lag = "ms Lag\"";
        String out = Game.run("connect localhost", "tick 62", "hud");
        assertTrue(out.contains(lag), out);
        out = Game.run("keepalive", "tick", "hud");
        assertFalse(out.contains(lag), out);
    }

    @Test
    void forbiddenModulesListenersAreSkippedAndEverythingIsPassedOn() {
        Game.boot();
        List<Object> got = new ArrayList<>();
        Module macros = ShinSeikiMod.getMod().getModule(MacroModule.class);
        // The filter reports MacroModule as its module, so forbidding that module is what silences
        // it.
        PacketListenerRegistry.registerFilter(new ModulePacketListener() {
            @Override
            public void onReceive(Object message) {
                got.add(message);
            }

            @Override
            public Module getContainingModule() {
                return macros;
            }
        });
        EmbeddedChannel channel = new EmbeddedChannel(new PacketListenerRegistry());
        Object packet = new S00PacketKeepAlive();
        ByteBuf raw = Unpooled.buffer(1);
        channel.writeInbound(packet, raw);
        assertSame(packet, channel.readInbound());
        assertSame(raw, channel.readInbound());
        // Only the packet reached the listener; the raw ByteBuf was passed on without being handed
        // to it.
        assertEquals(1, got.size());
        // A chat line with /sse_set:-MacroModule forbids the module. It is allowed again before
        // the assertions, so other tests keep macros.
        Game.run("connect localhost", "chat Welcome | /sse_set:-MacroModule");
        Object skipped = new S00PacketKeepAlive();
        channel.writeInbound(skipped);
        Game.run("chat Ok | /sse_set:+MacroModule");
        assertSame(skipped, channel.readInbound());
        assertFalse(got.contains(skipped));
    }
}
