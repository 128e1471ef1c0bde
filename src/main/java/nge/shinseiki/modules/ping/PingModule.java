package nge.shinseiki.modules.ping;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.hud.PingWidget;

/**
 * Feeds the ping widget (top left) with the player's latency from the player list.
 */
public class PingModule implements Module {
    // The widget's constructor is protected, hence the anonymous subclass.
    private final PingWidget pingWidget = new PingWidget(0, 0, this) {};

    public PingModule() {
        WidgetManager.registerWidget(pingWidget);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Zero hides the widget.
        pingWidget.setPing(Options.SHOW_PING.get() ? getLatency() : 0);
    }

    private static int getLatency() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.func_147114_u() == null) return 0;
        NetworkPlayerInfo info = mc.func_147114_u().func_175102_a(mc.field_71439_g.func_110124_au());
        return info == null ? 0 : info.func_178853_c();
    }
}
