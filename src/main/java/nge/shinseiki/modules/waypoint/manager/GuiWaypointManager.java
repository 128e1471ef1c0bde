/*
 * Builds a waypoint menu screen of centered rows: a title, three action buttons and a close
 * button, separated by blank spacer rows. The constructor stores the module before calling
 * createGui, because later clicks call into it. The three action buttons report to accept, which
 * tells them apart by reference; the close button has its own handler.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.function.Consumer;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.waypoint.WaypointModule;

public class GuiWaypointManager extends GuiFactory implements Consumer<ButtonElement> {

    private final WaypointModule parentModule;

    private ButtonElement createWaypointButton;
    private ButtonElement browseWaypointsButton;
    private ButtonElement selectGroupButton;

    public GuiWaypointManager(WaypointModule parentModule) {
        this.parentModule = parentModule;
        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        // Reference comparison works only because createGui stored each button in its field; any
        // button not held in a field falls through with no effect.
        if (buttonElement == this.createWaypointButton) {
            this.parentModule.openCreateWaypointGUI();
        } else if (buttonElement == this.selectGroupButton || buttonElement == this.browseWaypointsButton) {
            // Browse and select open the same GuiWaypointGroupBrowser with this screen as an
            // argument; only the last flag differs, true for the select button.
            this.field_146297_k.func_147108_a(new GuiWaypointGroupBrowser(this.parentModule, this, null, 0, buttonElement == this.selectGroupButton));
        }
    }

    @Override
    protected void createGui() {
        this.setPadding(0.05, 0.05, 0.1, 0.05);

        this.addText(new Positioning().center())
                .setText("Waypoint Manager", 0xA0A0A0);
        this.addBlank(new Positioning().breakRow().relativeHeight(10));
        // Passing this as the listener routes clicks to accept.
        this.createWaypointButton = this.addButton(this, new Positioning().center().absoluteHeight(20).relativeWidth(35));
        this.createWaypointButton.getButton().field_146126_j = "Create Waypoint";
        this.addBlank(new Positioning().breakRow().relativeHeight(10));
        this.browseWaypointsButton = this.addButton(this, new Positioning().center().absoluteHeight(20).relativeWidth(35));
        this.browseWaypointsButton.getButton().field_146126_j = "Browse Waypoints";
        this.addBlank(new Positioning().breakRow().relativeHeight(10));
        this.selectGroupButton = this.addButton(this, new Positioning().center().absoluteHeight(20).relativeWidth(35));
        this.selectGroupButton.getButton().field_146126_j = "Select Waypoint Group";
        this.addBlank(new Positioning().breakRow().relativeHeight(10));

        // Not kept in a field, so accept never needs to recognise it.
        this.addButton(button -> closeGui(), new Positioning().center().absoluteHeight(20).relativeWidth(15)).getButton().field_146126_j = "Close";
    }
}
