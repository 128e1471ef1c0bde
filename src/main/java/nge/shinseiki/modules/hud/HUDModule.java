package nge.shinseiki.modules.hud;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.gui.hud.WidgetVisibility;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.util.MathUtil;
import nge.shinseiki.util.WorldUtil;

/**
 * Numeric compass and waypoint markers at the top centre, plus the keystroke widget at the bottom
 * left.
 */
public class HUDModule implements Module {
    private final KeystrokeWidget keystrokeWidget = new KeystrokeWidget(0, 1000,
            WidgetVisibility.visibilityWithModuleAndCondition(this, () -> true));
    /** Times of the attack-key presses of the last second. */
    private final Deque<Long> clicks = new ArrayDeque<>();
    private boolean attackDown;

    private List<Marker> markers = new ArrayList<>();
    private long markersUpdate = -1;

    public HUDModule() {
        WidgetManager.registerWidget(keystrokeWidget);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        long now = System.currentTimeMillis();
        // Only the rising edge counts, so a held key is one click.
        boolean down = Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d();
        if (down && !attackDown) clicks.add(now);
        attackDown = down;
        while (!clicks.isEmpty() && now - clicks.peek() >= 1000) clicks.poll();
        keystrokeWidget.setClickSpeed(clicks.size());
    }

    @Override
    public void render() {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (Options.HIDE_HUD.get() || player == null) return;
        int centerX = new ScaledResolution(Minecraft.func_71410_x()).func_78326_a() / 2;

        if (Options.NUMERIC_COMPASS.get()) {
            FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
            String heading = Integer.toString(MathUtil.modulus((int) Math.floor(player.field_70177_z), 360));
            fontRenderer.func_78276_b(heading, centerX - fontRenderer.func_78256_a(heading) / 2, 2, 0xFFFFFF);
        }

        if (Options.COMPASS_MARKERS.get()) {
            updateMarkers();
            // Facings are in thousandths of a quarter turn, like WorldUtil.getLongVectorFacing:
            // yaw 90 (west) is 1000, yaw 180 (north) is 2000.
            int playerFacing = (int) (player.field_70177_z * 1000 / 90);
            for (Marker marker : markers) {
                int facing = WorldUtil.getLongVectorFacing(marker.getWorldX() - player.field_70165_t,
                        marker.getWorldZ() - player.field_70161_v);
                if (facing == -1) continue;
                // -2000 to 1999; positive is to the right. Markers beyond 90 degrees are left out.
                int offset = MathUtil.modulus(facing - playerFacing + 2000, 4000) - 2000;
                if (Math.abs(offset) > 1000) continue;
                // 90 degrees to either side span 90 pixels.
                int x = centerX + offset * 90 / 1000;
                Gui.func_73734_a(x - 2, 12, x + 2, 16, 0xFF000000 | marker.getColor());
            }
        }
    }

    /**
     * Rebuilds the markers from the active waypoints whenever the waypoint module reports a change.
     */
    private void updateMarkers() {
        WaypointModule waypointModule = (WaypointModule) ShinSeikiMod.getMod().getModule(WaypointModule.class);
        if (waypointModule.getLastUpdate() == markersUpdate) return;
        markersUpdate = waypointModule.getLastUpdate();
        markers = new ArrayList<>();
        for (Waypoint waypoint : waypointModule.getActiveWaypoints()) {
            if (waypoint.getVisibility().isMarkerEnabled()) {
                markers.add(new Marker(waypoint.getColor(), waypoint.getX(), waypoint.getZ()));
            }
        }
    }
}
