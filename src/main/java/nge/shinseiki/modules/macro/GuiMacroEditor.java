/*
 * Screen for editing the fixed Macro array that it shares with its module: one input line for the
 * selected command, a delay slider, and buttons to step through macros and commands or to add and
 * remove commands. Each button handler first writes the input text back into the current command,
 * then changes the selection, then refills the input and slider from the model. Skipping that
 * first write would lose the user's edit. Slider moves write the delay index straight into the
 * selected macro. Closing the screen stores the input once more and has the module save its state.
 */
package nge.shinseiki.modules.macro;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import nge.shinseiki.gui.factory.GuiFactory;
import nge.shinseiki.gui.factory.Positioning;
import nge.shinseiki.gui.factory.element.ButtonElement;
import nge.shinseiki.gui.factory.element.InputElement;
import nge.shinseiki.gui.factory.element.SliderElement;
import nge.shinseiki.gui.factory.element.TextElement;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.util.MathUtil;

public class GuiMacroEditor extends GuiFactory implements Consumer<ButtonElement>, BiConsumer<SliderElement, Float> {

    private TextElement selectedMacroStatus;
    private InputElement macroLine;
    private SliderElement delaySlider;

    private ButtonElement prevMacroButton;
    private ButtonElement nextMacroButton;
    private ButtonElement nextCmdButton;
    private ButtonElement prevCmdButton;
    private ButtonElement addCmdButton;
    private ButtonElement remCmdButton;

    private final SavestateModule macroModule;
    /**
     * Selection indices are kept in [0, macros.length) and [0, command count) of the selected
     * macro.
     */
    private int macroSelected;
    private int commandSelected;
    /**
     * This is the array object passed in, so every edit changes the macros the module triggers and
     * saves.
     */
    private final Macro[] macros;

    public GuiMacroEditor(SavestateModule macroModule, Macro[] macros) {
        this.macroModule = macroModule;
        this.macros = macros;

        // The GUI must be built first, because updateInfoText and loadMacroInGui use
        // selectedMacroStatus, macroLine and delaySlider.
        createGui();

        changeSelectedMacro(0);
        loadMacroInGui();
    }

    // Callback when one of the buttons is pressed.
    @Override
    public void accept(ButtonElement buttonElement) {
        if(buttonElement == prevMacroButton) {
            storeMacroCommand();
            // MathUtil.modulus is used here instead of %, because (0 - 1) % 9 is -1 in Java and
            // would not index the array.
            changeSelectedMacro(MathUtil.modulus(macroSelected - 1, macros.length));
            loadMacroInGui();
        }

        if(buttonElement == nextMacroButton) {
            storeMacroCommand();
            // Going forward from the last macro (index 8) gives 9 % 9 = 0, so the selection wraps
            // to the first macro.
            changeSelectedMacro((macroSelected + 1) % macros.length);
            loadMacroInGui();
        }

        if(buttonElement == nextCmdButton) {
            storeMacroCommand();
            // When the macro has a single command, both next and previous keep index 0.
            changeSelectedCommand((commandSelected + 1) % macros[macroSelected].getCommands().size());
            loadMacroInGui();
        }

        if(buttonElement == prevCmdButton) {
            storeMacroCommand();
            changeSelectedCommand(MathUtil.modulus(commandSelected - 1, macros[macroSelected].getCommands().size()));
            loadMacroInGui();
        }

        if(buttonElement == addCmdButton) {
            storeMacroCommand();
            addCommand();
            loadMacroInGui();
        }

        if(buttonElement == remCmdButton) {
            storeMacroCommand();
            removeCommand();
            loadMacroInGui();
        }
    }

    // Callback when one of the sliders is moved.
    @Override
    public void accept(SliderElement sliderElement, Float value) {
        // The cast truncates the slider value. Because the slider tops out at DELAYS.length - 0.01
        // = 8.99, the index is at most 8 and stays inside DELAYS.
        int index = (int) value.floatValue();
        macros[macroSelected].setDelayIndex(index);
    }

    @Override
    protected void createGui() {
        setPadding(0.05D, 0.05D, 0.1D, 0.05D);
        addText(new Positioning().center()).setText("Macro Editor", 0xA0A0A0); // Headline text.
        addBlank(new Positioning().breakRow().absoluteHeight(5));

        macroLine = addInput(new Positioning().center().relativeWidth(90).absoluteHeight(20));
        macroLine.getTextField().func_146203_f(255); // Maximum Length
        macroLine.getTextField().func_146195_b(true); // Focus
        addBlank(new Positioning().breakRow().absoluteHeight(3));
        selectedMacroStatus = addText(new Positioning().breakRow());
        selectedMacroStatus.setText("Loading...", 0xA0A0A0);
        addBlank(new Positioning().breakRow().absoluteHeight(3));

        prevMacroButton = addButton(this, new Positioning().relativeWidth(18).absoluteHeight(20));
        prevMacroButton.getButton().field_146126_j = "Previous Macro";
        nextMacroButton = addButton(this, new Positioning().relativeWidth(18).absoluteHeight(20));
        nextMacroButton.getButton().field_146126_j = "Next Macro";
        nextCmdButton = addButton(this, new Positioning().alignRight().relativeWidth(18).absoluteHeight(20));
        nextCmdButton.getButton().field_146126_j = "Next Command";
        prevCmdButton = addButton(this, new Positioning().breakRow().alignRight().relativeWidth(18).absoluteHeight(20));
        prevCmdButton.getButton().field_146126_j = "Previous Command";
        remCmdButton = addButton(this, new Positioning().alignRight().relativeWidth(18).absoluteHeight(20));
        remCmdButton.getButton().field_146126_j = "Remove Command";
        addCmdButton = addButton(this, new Positioning().breakRow().alignRight().relativeWidth(18).absoluteHeight(20));
        addCmdButton.getButton().field_146126_j = "Add Command";

        // The label uses the same truncation as the callback, so the delay shown always matches
        // the index that gets stored.
        delaySlider = addSlider(0F, Macro.DELAYS.length - 0.01F, 0F, new BiFunction<SliderElement, Float, String>() {
            @Override
            public String apply(SliderElement element, Float value) {
                return "Delay: " + Macro.DELAYS[(int) value.floatValue()] + "ms";
            }
        }, this, new Positioning().center().relativeWidth(80).absoluteHeight(20));
        addBlank(new Positioning().breakRow().absoluteHeight(5));

        // This text is hard-coded and agrees with the nine-element macro array in MacroModule.
        addText(new Positioning().breakRow()).setText("There are 9 macros available", 0xA0A0A0);
        addText(new Positioning().breakRow()).setText("Each macro can contain a number of commands", 0xA0A0A0);
        addText(new Positioning().breakRow()).setText("You can also change the delay between commands", 0xA0A0A0);
        addText(new Positioning().breakRow()).setText("Selectors:", 0xA0A0A0);
        addBlank(new Positioning().relativeWidth(5));
        addText(new Positioning().breakRow()).setText("@@p - closest player's name", 0xA0A0A0);
        addBlank(new Positioning().relativeWidth(5));
        addText(new Positioning().breakRow()).setText("@@r - random player's name", 0xA0A0A0);
        addBlank(new Positioning().relativeWidth(5));
        addText(new Positioning().breakRow()).setText("@@s - own name", 0xA0A0A0);

        // The Done button goes through closeGui, so it stores the current input and saves.
        addButton(button -> closeGui(), new Positioning().center().alignBottom().relativeWidth(30).absoluteHeight(20)).getButton().field_146126_j = "Done";
    }

    @Override
    protected void closeGui() {
        super.closeGui();

        // Store macro one last time
        storeMacroCommand();
        macroModule.saveState();
    }

    private void changeSelectedCommand(int index) {
        commandSelected = index;
        updateInfoText();
    }

    private void changeSelectedMacro(int index) {
        macroSelected = index;
        // A different macro may have fewer commands, so the command index resets to 0 to stay in
        // bounds.
        commandSelected = 0;
        updateInfoText();
    }

    private void loadMacroInGui() {
        Macro macro = macros[macroSelected];

        String command = macro.getCommands().get(commandSelected);
        macroLine.getTextField().func_146180_a(command);
        macroLine.getTextField().func_146190_e(0); // Scroll to front of text.

        // The + 0.5 places the thumb in the middle of the index's band, so index 3 becomes 3.5.
        // The first and last indices are set to the slider's exact ends (0 and 8.99) instead.
        float delayValue = macro.getDelayIndex() + 0.5F;

        if(macro.getDelayIndex() == 0)
            delayValue = 0.0F;
        else if(macro.getDelayIndex() == Macro.DELAYS.length - 1)
            delayValue = Macro.DELAYS.length - 0.01F;

        delaySlider.getSlider().func_175218_a(delayValue, false);
    }

    private void storeMacroCommand() {
        Macro macro = macros[macroSelected];
        // The text is written into the slot at commandSelected, so this must run before that index
        // changes.
        macro.getCommands().set(commandSelected, macroLine.getTextField().func_146179_b());
    }

    private void addCommand() {
        Macro macro = macros[macroSelected];

        macro.addCommand();

        // The selection jumps to the newly appended command, so the input shows its placeholder
        // next.
        commandSelected = macro.getCommands().size() - 1;
        updateInfoText();
    }

    private void removeCommand() {
        Macro macro = macros[macroSelected];

        // A macro always keeps at least one command here. Removing from a single-command macro
        // does nothing.
        if(macro.getCommands().size() > 1) {
            macro.getCommands().remove(commandSelected);

            // If removed last command, then selected command would be out of bounds and is now corrected.
            commandSelected = Math.min(macro.getCommands().size() - 1, commandSelected);
            updateInfoText();
        }
    }

    private void updateInfoText() {
        // The numbers are shown 1-based, so macroSelected 0 appears as "Macro 1".
        selectedMacroStatus.setCaption(String.format("Macro %d contains %d command(s), selected command %d",
                macroSelected + 1, macros[macroSelected].getCommands().size(), commandSelected + 1));
    }
}
