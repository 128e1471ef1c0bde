/*
 * Lists waypoint groups from the module twelve per page as buttons whose metadata is the group
 * name. In selector mode, clicking a group tells the module to select it and closes the screen;
 * otherwise it opens the waypoint browser for that group with this screen as ancestor. Further
 * pages are new instances with start advanced by twelve and the same mode.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.GuiButtonPagination;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.util.Tuple;

/**
 * Page displaying available waypoints groups
 */
public class GuiWaypointGroupBrowser extends GuiButtonPagination {

    private final WaypointModule parentModule;
    /**
     * Chooses what a click on a group does and which heading is shown; it is carried over to every
     * next page.
     */
    private final boolean isSelector;

    public GuiWaypointGroupBrowser(WaypointModule parentModule, GuiScreen ancestor, GuiButtonPagination parent, int start, boolean isSelector) {
        super(ancestor, parent, start);
        this.parentModule = parentModule;
        this.isSelector = isSelector;

        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        super.accept(buttonElement);

        // Only group buttons carry a String as metadata, which is why the check tells them apart
        // from others that super.accept may handle.
        if (buttonElement.getMetadata() instanceof String)
            if (isSelector) {
                parentModule.selectGroup((String) buttonElement.getMetadata());
                closeGui();
            } else
                field_146297_k.func_147108_a(new GuiWaypointBrowser(parentModule, this, null, 0, (String) buttonElement.getMetadata()));
    }

    @Override
    protected void createGui() {
        addText(new Positioning().center()).setText(isSelector ? "Select Waypoint Group" : "Browse Waypoint Groups", 0xa0a0a0);
        addBlank(new Positioning().breakRow().absoluteHeight(15));
        super.createGui();
    }

    @Override
    protected void openNextPage(GuiScreen ancestor, GuiButtonPagination parent) {
        field_146297_k.func_147108_a(new GuiWaypointGroupBrowser(parentModule, ancestor, parent, start + 12, isSelector));
    }

    @Override
    protected boolean hasNextPage() {
        // For example, start 0 with 13 groups gives 13 > 12, so a second page is offered, while
        // exactly 12 groups gives none.
        return parentModule.getWaypointGroups().size() > start + 12;
    }

    @Override
    protected List<Tuple<String, Object>> produceButtons(int skip) {
        List<Tuple<String, Object>> buttons = new LinkedList<>();

        int num = 0;
        for (String group : parentModule.getWaypointGroups()) {
            if (skip-- > 0) continue;

            if (num++ == 12) break;
            else buttons.add(Tuple.of(group, group));
        }

        return buttons;
    }

}
