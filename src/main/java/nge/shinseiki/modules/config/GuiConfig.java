/*
 * Shows one OptionGroup as a page of the configuration menu. The constructor calls createGui,
 * which lays out a breadcrumb title, a button per subgroup, then a button per option in rows of
 * three, and a Done or Back button. Each button carries its group or option as metadata and
 * reports clicks to accept. accept opens a child page for a group, or toggles an option and
 * refreshes every option button's label and enabled state. Closing returns to the parent page, or
 * uses the base close on the root page.
 */
package nge.shinseiki.modules.config;

import java.util.Collection;
import java.util.LinkedList;
import java.util.function.Consumer;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.modules.config.option.BoundOption;
import nge.shinseiki.modules.config.option.Option;
import nge.shinseiki.modules.config.option.OptionGroup;

public class GuiConfig extends GuiFactory implements Consumer<ButtonElement> {
	
	private final OptionGroup displayedGroup;
	/**
	 * Null only for the root page; it decides both the close behaviour and the Done/Back label.
	 */
	private final GuiConfig parent;
	/**
	 * Breadcrumb title; a child appends " > " and the group name, e.g. "SSE Config > Combat".
	 */
	private final String whereAmI;
	/**
	 * Shared by both loops, so options continue the row the subgroups left unfinished.
	 */
	private int buttonCounter;
	/**
	 * Excludes the Done/Back button, so updateButtonStatus only touches group and option buttons.
	 */
	private final Collection<ButtonElement> shownButtons = new LinkedList<>();
	
	public GuiConfig(OptionGroup optionGroup, GuiConfig parent, String whereAmI) {
		this.displayedGroup = optionGroup;
		this.parent = parent;
		this.whereAmI = whereAmI;
		// Runs after the fields are assigned because the layout reads displayedGroup, parent and
		// whereAmI.
		this.createGui();
	}
	
	@Override
	public void accept(ButtonElement buttonElement) {
		// Disabled buttons are ignored; updateButtonStatus disables a BoundOption's button while
		// isStateBound is true.
		if (!buttonElement.getButton().field_146124_l) return;
		if (buttonElement.getMetadata() instanceof OptionGroup)
			this.field_146297_k.func_147108_a(new GuiConfig((OptionGroup)buttonElement.getMetadata(), this, this.whereAmI + " > " + ((OptionGroup)buttonElement.getMetadata()).getGroupName()));
		else if (buttonElement.getMetadata() instanceof Option) {
			((Option)buttonElement.getMetadata()).toggle();
			this.updateButtonStatus();
		}
	}
	
	@Override
	protected void createGui() {
		this.setPadding(0.05D, 0.05D, 0.1D, 0.05D);
		this.addText(new Positioning().center()).setText(this.whereAmI, 0xA0A0A0);
		this.addBlank(new Positioning().breakRow().absoluteHeight(15));
		
		for (OptionGroup subGroup : Options.getSubgroups(this.displayedGroup)) {
			Positioning pos = new Positioning().relativeWidth(27).absoluteHeight(20);
			// Every third button gets breakRow and no trailing blank, while the others get a
			// 3-wide blank, so a full row spans 27+3+27+3+27 = 87 relative width.
			if (++this.buttonCounter % 3 == 0) pos.breakRow();
			ButtonElement button = this.addButton(this, pos);
			button.getButton().field_146126_j = subGroup.getGroupName() + "...";
			button.setMetadata(subGroup);
			if (buttonCounter % 3 != 0) this.addBlank(new Positioning().relativeWidth(3));
			this.shownButtons.add(button);
		}
		
		for (Option option : Options.getOptions(this.displayedGroup)) {
			Positioning pos = new Positioning().relativeWidth(27).absoluteHeight(20);
			if (++this.buttonCounter % 3 == 0) pos.breakRow();
			ButtonElement button = this.addButton(this, pos);
			button.getButton().field_146126_j = option.toString();
			button.setMetadata(option);
			if (buttonCounter % 3 != 0) this.addBlank(new Positioning().relativeWidth(3));
			this.shownButtons.add(button);
		}
		
		this.addButton(unused -> this.closeGui(), new Positioning().center().alignBottom().relativeWidth(30).absoluteHeight(20)).getButton().field_146126_j = this.parent == null ? "Done" : "Back";
		this.updateButtonStatus();
	}
	
	@Override
	protected void closeGui() {
		// Reopens the same parent instance, so its layout is kept rather than rebuilt.
		if (this.parent != null) this.field_146297_k.func_147108_a(this.parent);
		else super.closeGui();
	}
	
	private void updateButtonStatus() {
		for (ButtonElement elem : this.shownButtons) {
			// All option buttons are refreshed, not just the clicked one, since toggling one
			// option may change another's bound state.
			if (elem.getMetadata() instanceof BoundOption) elem.getButton().field_146124_l = !((BoundOption)elem.getMetadata()).isStateBound();
			if (elem.getMetadata() instanceof Option) elem.getButton().field_146126_j = elem.getMetadata().toString();
		}
	}
	
}
