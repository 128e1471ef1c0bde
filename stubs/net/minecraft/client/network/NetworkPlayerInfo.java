// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo {
    private final GameProfile gameProfile;
    private int responseTime;

    public NetworkPlayerInfo(GameProfile profile) {
        this.gameProfile = profile;
    }

    public GameProfile func_178845_a() {
        return gameProfile;
    }

    public int func_178853_c() {
        return responseTime;
    }

    /** Stand-in setter; the game takes it from the player-list packet. */
    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }
}
