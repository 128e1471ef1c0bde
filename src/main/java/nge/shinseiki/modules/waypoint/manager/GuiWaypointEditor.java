/*
 * Edits a waypoint through a form of name, group, visibility, coordinates and color, and writes
 * the values back only when a save button is pressed. Each func_73876_c call re-validates the
 * inputs and enables the save buttons only when the name and group are non-empty and x, y and z
 * are integers with y within 0 to 255. Color is staged in selectedColor and changed through a
 * GuiColorPicker that reports back via onPickColor. Whether a parent screen exists decides the
 * bottom buttons and whether closing returns to it or closes the gui entirely.
 */
package nge.shinseiki.modules.waypoint.manager;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.Keys;
import nge.shinseiki.gui.ColorPicking;
import nge.shinseiki.gui.GuiColorPicker;
import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.modules.waypoint.Waypoint;
import nge.shinseiki.modules.waypoint.WaypointVisibility;

public class GuiWaypointEditor extends GuiFactory implements Consumer<ButtonElement>, ColorPicking {

    /**
     * May be null; it is not final because Save & Close clears it so that closeGui takes the
     * full-close branch.
     */
    private GuiScreen parentScreen;

    private InputElement  nameElement;
    private InputElement  groupElement;
    private ButtonElement visibilityButton;
    private InputElement  xElement;
    private InputElement  yElement;
    private InputElement  zElement;
    private ButtonElement colorButton;

    private ButtonElement saveButton;
    private ButtonElement saveCloseButton;
    private ButtonElement backButton;

    private final Waypoint     editedWaypoint;
    private final boolean      isNewWaypoint;
    /**
     * Starts as the waypoint's color and is written to the waypoint only on save, so cancelling
     * with Back leaves the waypoint's color unchanged.
     */
    private       int          selectedColor;
    private final Runnable     editingDoneAction;

    public GuiWaypointEditor(GuiScreen parentScreen, Waypoint waypoint, boolean isNewWaypoint, Runnable editingDone) {
        this.parentScreen = parentScreen;   // Can be null
        editedWaypoint = waypoint;
        this.isNewWaypoint = isNewWaypoint;
        selectedColor = waypoint.getColor();
        editingDoneAction = editingDone;

        createGui();
    }

    @Override
    public void accept(ButtonElement buttonElement) {
        if (!buttonElement.getButton().field_146124_l)
            return; // Ignore clicks on disabled buttons

        if (buttonElement == backButton)
            closeGui();

        else if (buttonElement == saveButton || buttonElement == saveCloseButton) {
            // Save waypoint data
            editedWaypoint.setName(nameElement.getTextField().func_146179_b());
            // Name and group go in as typed, which func_73876_c has required to be non-empty
            // before enabling the save buttons.
            editedWaypoint.setGroup(groupElement.getTextField().func_146179_b());

            // parseInt relies on func_73876_c having left the save buttons disabled unless all
            // three coordinate fields parse.
            editedWaypoint.setX(Integer.parseInt(xElement.getTextField().func_146179_b()));
            editedWaypoint.setY(Integer.parseInt(yElement.getTextField().func_146179_b()));
            editedWaypoint.setZ(Integer.parseInt(zElement.getTextField().func_146179_b()));

            editedWaypoint.setColor(selectedColor);
            editedWaypoint.setVisibility((WaypointVisibility) visibilityButton.getMetadata());

            // Runs after every field is written, so the callback (the module's saveState when
            // opened from the browser) sees the updated waypoint.
            editingDoneAction.run();

            // Clearing the parent here makes closeGui below take the super.closeGui branch instead
            // of returning to the parent screen.
            if (buttonElement == saveCloseButton)
                parentScreen = null; // Allows to exit the current screen

            closeGui();
        }

        else if (buttonElement == colorButton)
            field_146297_k.func_147108_a(new GuiColorPicker(selectedColor, this));

        else if (buttonElement == visibilityButton) {
            // Cycles to the next visibility and refreshes the label from its toString; the
            // waypoint itself changes only on save.
            visibilityButton.setMetadata(((WaypointVisibility) visibilityButton.getMetadata()).next());
            visibilityButton.getButton().field_146126_j = visibilityButton.getMetadata().toString();
        }
    }

    @Override
    public void onPickColor(int colorPicked) {
        // Keeps the low 24 bits, so 0xff123456 becomes 0x123456.
        selectedColor = colorPicked & 0xffffff;
    }

    @Override
    public void func_73876_c() {
        boolean canSave = true;

        if (nameElement.getTextField().func_146179_b().isEmpty())
            canSave = false;

        if (groupElement.getTextField().func_146179_b().isEmpty())
            canSave = false;

        InputElement[] validatorFields = {xElement, yElement, zElement};

        // Any unparsable field, such as "abc" or an empty one, or a y such as 256 or -5, disables
        // saving and stops checking the rest.
        for (InputElement element : validatorFields) {
            try {
                int coordinate = Integer.parseInt(element.getTextField().func_146179_b());

                if (element == yElement && (coordinate < 0 || coordinate > 255)) { // Special case for Y value
                    canSave = false;
                    break;
                }
            } catch (NumberFormatException ignored) {
                canSave = false;
                break;
            }
        }

        // saveButton exists only when a parent was present during createGui, hence the null check;
        // saveCloseButton is always created.
        if (saveButton != null) saveButton.getButton().field_146124_l = canSave;
        saveCloseButton.getButton().field_146124_l = canSave;

        // Updated on every call so a color picked in GuiColorPicker shows on the button once this
        // screen is back.
        colorButton.getButton().packedFGColour = selectedColor;
    }

    @Override
    protected void createGui() {
        setPadding(0.05, 0.05, 0.1, 0.05);

        addText(new Positioning().center()).setText("Waypoint Manager > " + (isNewWaypoint ? "Create" : "Edit"), 0xa0a0a0);
        addBlank(new Positioning().breakRow().absoluteHeight(15));

        addText(new Positioning().breakRow()).setText("Waypoint Name", 0xa0a0a0);
        (this.nameElement = addInput(new Positioning().relativeWidth(85).absoluteHeight(20).breakRow())).getTextField().func_146203_f(16);
        // Each field is filled from the waypoint when the form is built, so only typed changes
        // differ from the stored values.
        this.nameElement.getTextField().func_146180_a(editedWaypoint.getName());
        this.nameElement.getTextField().func_146196_d();
        addBlank(new Positioning().breakRow().absoluteHeight(15));

        addText(new Positioning().breakRow()).setText("Waypoint Group", 0xa0a0a0);
        (this.groupElement = addInput(new Positioning().relativeWidth(40).absoluteHeight(20))).getTextField().func_146203_f(16);
        this.groupElement.getTextField().func_146180_a(editedWaypoint.getGroup());
        // The group field's func_146184_c flag follows isNewWaypoint, so it is set differently
        // when creating than when editing.
        this.groupElement.getTextField().func_146184_c(isNewWaypoint);
        this.groupElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(4));

        this.visibilityButton = addButton(this, new Positioning().relativeWidth(40).absoluteHeight(20).breakRow());
        // The visibility is kept as button metadata, which accept cycles and the save branch reads
        // back.
        visibilityButton.setMetadata(editedWaypoint.getVisibility());
        visibilityButton.getButton().field_146126_j = visibilityButton.getMetadata().toString();

        addBlank(new Positioning().breakRow().absoluteHeight(15));

        addText(new Positioning().breakRow()).setText("Waypoint Coordinates", 0xa0a0a0);
        addBlank(new Positioning().breakRow().absoluteHeight(3));

        addText(new Positioning()).setText("X:", 0xa0a0a0);
        (this.xElement = addInput(new Positioning().absoluteWidth(70).absoluteHeight(20))).getTextField().func_146203_f(16);
        this.xElement.getTextField().func_146180_a(Integer.toString(editedWaypoint.getX()));
        this.xElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(3));

        addText(new Positioning()).setText("Y:", 0xa0a0a0);
        (this.yElement = addInput(new Positioning().absoluteWidth(70).absoluteHeight(20))).getTextField().func_146203_f(3);
        this.yElement.getTextField().func_146180_a(Integer.toString(editedWaypoint.getY()));
        this.yElement.getTextField().func_146196_d();
        addBlank(new Positioning().relativeWidth(3));

        addText(new Positioning()).setText("Z:", 0xa0a0a0);
        (this.zElement = addInput(new Positioning().absoluteWidth(70).absoluteHeight(20))).getTextField().func_146203_f(16);
        this.zElement.getTextField().func_146180_a(Integer.toString(editedWaypoint.getZ()));
        this.zElement.getTextField().func_146196_d();

        addBlank(new Positioning().relativeWidth(3));
        this.colorButton = addButton(this, new Positioning().absoluteWidth(50).absoluteHeight(20));
        colorButton.getButton().field_146126_j = "Color";
        colorButton.getButton().packedFGColour = selectedColor;

        addBlank(new Positioning().absoluteHeight(20).breakRow());

        // The tip shows only when creating, naming the key binding read from the game settings
        // plus the waypoint creation key.
        if (isNewWaypoint) {
            addBlank(new Positioning().breakRow().absoluteHeight(5));
            addText(new Positioning().breakRow()).setText("Tip: In a hurry? You can use " + Minecraft.func_71410_x().field_71474_y.field_151444_V.getDisplayName() + "+" + Keys.CREATE_WAYPOINT.getDisplayName() + " to ", 0xa0a0a0);
            addText(new Positioning()).setText("quickly create an anonymous waypoint", 0xa0a0a0);
        }

        if (parentScreen != null) {
            // With a parent, Save & Back (27%) plus a 3% gap fill 30%; without one, a 30% blank
            // takes that space, so Save & Close and Back keep the same positions.
            this.saveButton = addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
            saveButton.getButton().field_146126_j = "Save & Back";
            // Both save buttons start disabled and are only enabled by func_73876_c once the
            // inputs pass validation.
            saveButton.getButton().field_146124_l = false;
            addBlank(new Positioning().alignBottom().relativeWidth(3));
        } else
            addBlank(new Positioning().alignBottom().relativeWidth(30));

        this.saveCloseButton = addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
        saveCloseButton.getButton().field_146126_j = "Save & Close";
        saveCloseButton.getButton().field_146124_l = false;

        addBlank(new Positioning().alignBottom().relativeWidth(3));
        this.backButton = addButton(this, new Positioning().alignBottom().relativeWidth(27).absoluteHeight(20));
        // The label follows the same parentScreen test that closeGui uses.
        backButton.getButton().field_146126_j = parentScreen == null ? "Close" : "Back";

    }

    @Override
    protected void closeGui() {
        // With a parent, the parent screen is handed to func_147108_a instead.
        if (parentScreen == null) // No parent, we close the gui completely
            super.closeGui();
        else
            field_146297_k.func_147108_a(parentScreen);
    }

}
