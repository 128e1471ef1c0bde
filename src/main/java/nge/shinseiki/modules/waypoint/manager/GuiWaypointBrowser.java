/*
 * Shows one page of up to twelve waypoints from a single group as buttons, taken from the list the
 * module returns for that group. Each further page is a new instance with start advanced by
 * twelve, and clicking a waypoint opens an editor whose save action stores the module's state.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.GuiButtonPagination;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.util.Tuple;

/**
 * Page displaying the waypoints of a group
 */
public class GuiWaypointBrowser extends GuiButtonPagination {

    private final WaypointModule parentModule;
    private final String group;

    public GuiWaypointBrowser(WaypointModule parentModule, GuiScreen ancestor, GuiButtonPagination parent, int start, String group) {
        super(ancestor, parent, start);
        this.parentModule = parentModule;
        this.group = group;

        // Runs after both fields are assigned, since createGui reads group for the heading.
        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        super.accept(buttonElement);

        // Only buttons carrying a Waypoint as metadata open the editor; it gets this screen as
        // parent, so it offers Save & Back and returns here.
        if (buttonElement.getMetadata() instanceof Waypoint)
            field_146297_k.func_147108_a(new GuiWaypointEditor(this, (Waypoint) buttonElement.getMetadata(), false, parentModule::saveState));
    }

    @Override
    protected void createGui() {
        addText(new Positioning().center()).setText("Browse Waypoints In Group " + group, 0xa0a0a0);
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        super.createGui();
    }

    @Override
    protected void openNextPage(GuiScreen ancestor, GuiButtonPagination parent) {
        field_146297_k.func_147108_a(new GuiWaypointBrowser(parentModule, ancestor, parent, start + 12, group));
    }

    @Override
    protected boolean hasNextPage() {
        // For example, start 12 with 25 waypoints gives 25 > 24 (true), while 24 waypoints gives
        // false.
        return parentModule.getWaypointsInGroup(group).size() > start + 12;
    }

    @Override
    protected List<Tuple<String, Object>> produceButtons(int skip) {
        List<Tuple<String, Object>> buttons = new LinkedList<>();

        int num = 0;
        for (Waypoint waypoint : parentModule.getWaypointsInGroup(group)) {
            // Skips exactly skip entries, then num++ == 12 stops at the thirteenth remaining one,
            // so skip 12 over 30 waypoints yields the 13th to 24th.
            if (skip-- > 0) continue;

            if (num++ == 12) break;
            else buttons.add(Tuple.of(waypoint.getName(), waypoint));
        }

        return buttons;
    }

}
