// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.text.TextComponentString;

public class NetHandlerPlayClient {
    private final Minecraft field_147299_f;
    private final NetworkManager field_147302_e;
    /** The player list; the stand-in fills it directly. */
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public NetHandlerPlayClient(Minecraft mc, NetworkManager manager) {
        this.field_147299_f = mc;
        this.field_147302_e = manager;
        manager.func_150719_a(this);
    }

    /** handleChat: the text goes to the chat GUI. */
    public void func_147251_a(S02PacketChat packet) {
        field_147299_f.field_71456_v.func_146158_b().func_146227_a(new TextComponentString(packet.func_148915_c().func_150260_c()));
    }

    public NetworkManager func_147298_b() {
        return field_147302_e;
    }

    public Collection<NetworkPlayerInfo> func_175106_d() {
        return playerInfoMap.values();
    }

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfoMap.get(id);
    }
}
