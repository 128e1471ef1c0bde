package nge.shinseiki.gui;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiScreen;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.util.Tuple;

/**
 * A page of up to 12 entry buttons, three a row, then Previous (with a parent page), Next (while
 * hasNextPage) and Back, which returns to the ancestor. Entry buttons carry the tuple's second as
 * metadata and go to accept; subclasses handle them and call createGui from their constructor.
 */
public abstract class GuiButtonPagination extends GuiFactory implements Consumer<ButtonElement> {

    private final GuiScreen ancestor;
    private final GuiButtonPagination parent;
    protected int start;

    protected GuiButtonPagination(GuiScreen ancestor, GuiButtonPagination parent, int start) {
        this.ancestor = ancestor;
        this.parent = parent;
        this.start = start;
    }

    // Navigation buttons have their own handlers; entry buttons are left to the subclasses.
    @Override
    public void accept(ButtonElement buttonElement) {
    }

    @Override
    protected void createGui() {
        setPadding(0.05, 0.05, 0.1, 0.05);
        int count = 0;
        for (Tuple<String, Object> entry : produceButtons(start)) {
            ButtonElement button = addButton(this, new Positioning().relativeWidth(32).absoluteHeight(20));
            button.getButton().field_146126_j = entry.getFirst();
            button.setMetadata(entry.getSecond());
            // Gaps of 2 between the three of a row; a 24 high blank ends the row.
            addBlank(++count % 3 == 0 ? new Positioning().breakRow().absoluteHeight(24) : new Positioning().relativeWidth(2));
        }
        if (parent != null) addNavigation("Previous", unused -> field_146297_k.func_147108_a(parent));
        if (hasNextPage()) addNavigation("Next", unused -> openNextPage(ancestor, this));
        addNavigation("Back", unused -> closeGui());
    }

    private void addNavigation(String label, Consumer<ButtonElement> handler) {
        addBlank(new Positioning().alignBottom().relativeWidth(2));
        addButton(handler, new Positioning().center().alignBottom().relativeWidth(26).absoluteHeight(20)).getButton().field_146126_j = label;
        addBlank(new Positioning().alignBottom().relativeWidth(2));
    }

    // Shows the ancestor again.
    @Override
    protected void closeGui() {
        field_146297_k.func_147108_a(ancestor);
    }

    protected abstract void openNextPage(GuiScreen ancestor, GuiButtonPagination parent);

    protected abstract boolean hasNextPage();

    // At most 12 entries after skipping the first skip: label and metadata.
    protected abstract List<Tuple<String, Object>> produceButtons(int skip);
}
