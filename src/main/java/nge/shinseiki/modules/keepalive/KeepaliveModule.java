/*
 * Measures how long it has been since the server last sent a keep-alive packet and shows that
 * delay on a HUD widget once it gets large. onReceive stamps lastKeepAlive whenever a
 * S00PacketKeepAlive passes the registered packet filter. onClientTick also stamps it while the
 * client has no current server data, and rewrites the widget text on each tick. The widget's
 * visibility condition reads the same lastKeepAlive field.
 */
package nge.shinseiki.modules.keepalive;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.S00PacketKeepAlive;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.gui.hud.MultilineWidget;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.Module;
import nge.shinseiki.network.ModulePacketListener;
import nge.shinseiki.network.PacketListenerRegistry;

public class KeepaliveModule implements ModulePacketListener, Module {

    private long lastKeepAlive = System.currentTimeMillis();
    /**
     * The widget is visible only while the module allows it and at least 3000 ms have passed since
     * the last stamp.
     */
    private final MultilineWidget keepaliveWidget = new MultilineWidget("keepalive", 1000, 0, new String[] {"99999ms Lag"}, 0xAA0000, WidgetVisibility.visibilityWithModuleAndCondition(this, () -> System.currentTimeMillis() - lastKeepAlive >= 3000L));

    public KeepaliveModule() {
        keepaliveWidget.toggleEnabledState();

        WidgetManager.registerWidget(keepaliveWidget);

        PacketListenerRegistry.registerFilter(this);
    }

    @Override
    public void onReceive(Object packet) {
        if(packet instanceof S00PacketKeepAlive)
            onKeepAlive();
    }

    @Override
    public Module getContainingModule() {
        return this;

    }

    //region Collect Server Lag Statistics
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Without current server data no keep-alives arrive, so resetting here keeps the 3000 ms
        // condition false.
        if(Minecraft.func_71410_x().func_147104_D() == null)
            onKeepAlive();

        // The displayed value is the elapsed time minus 2000 ms, so when the widget first appears
        // at 3000 ms it reads "1000ms Lag". While any screen is open it reads "Lag Timer" instead.
        keepaliveWidget.getText()[0] = Minecraft.func_71410_x().field_71462_r != null ? "Lag Timer" : (System.currentTimeMillis() - lastKeepAlive - 2000L) + "ms Lag";
    }

    private void onKeepAlive() {
        lastKeepAlive = System.currentTimeMillis();
    }
    //endregion
}
