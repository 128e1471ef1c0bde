/*
 * Owns nine macros and the key bindings that fire them. The constructor fills in default macros
 * and then overwrites them from macros.dat. On key events, gated by the MACROS_ENABLED option, the
 * editor key opens GuiMacroEditor on the same array and each trigger key fires its macro.
 * saveState writes one line per macro, in array order, tagged with MACRO_VERSION.
 */
package nge.shinseiki.modules.macro;

import com.google.common.collect.Iterators;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import nge.shinseiki.Keys;
import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.SavestateModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.util.io.FileUtil;
import nge.shinseiki.util.io.LineSerializable;
import nge.shinseiki.util.io.LogUtil;

public class MacroModule implements SavestateModule {

    private final KeyBinding[] macroKeys;
    private final Macro[] macros = new Macro[9];

    public MacroModule() {
        macroKeys = new KeyBinding[]{Keys.MACRO1_TRIGGER, Keys.MACRO2_TRIGGER, Keys.MACRO3_TRIGGER, Keys.MACRO4_TRIGGER,
                                     Keys.MACRO5_TRIGGER, Keys.MACRO6_TRIGGER, Keys.MACRO7_TRIGGER, Keys.MACRO8_TRIGGER,
                                     Keys.MACRO9_TRIGGER};

        // Defaults come first, so macros that have no line in the file still have a valid command.
        Arrays.setAll(macros, i -> new Macro(i + 1));

        loadState();
    }

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent event) {
        // While the option is off, neither the editor key nor the trigger keys respond.
        if(!Options.MACROS_ENABLED.get()) return;

        if(Keys.MACRO_EDITOR.func_151468_f())
            Minecraft.func_71410_x().func_147108_a(new GuiMacroEditor(this, macros));

        // macroKeys must be as long as macros.
        for(int i = 0; i < macros.length; i++) {
            if(macroKeys[i].func_151468_f())
                macros[i].trigger();
        }
    }

    //region Load / Save
    @Override
    public void loadState() {
        try {
            FileUtil.readLineStorage(new File(ShinSeikiMod.getModDataDir(), "macros.dat"), (line, lineNumber) -> {
                // Lines beyond the ninth are ignored. lineNumber is used as a 0-based array index.
                if(lineNumber < macros.length) {
                    // The constructor's number does not matter here, because deserialize replaces
                    // the placeholder command.
                    macros[lineNumber] = new Macro(lineNumber);
                    macros[lineNumber].deserialize(line);
                }
            }, (version, line) -> line);
        } catch(IOException e) {
            // On a read error, macros keep their defaults or whatever was loaded before the
            // failure.
            LogUtil.recoverableError(e);
        }
    }

    @Override
    public void saveState() {
        try {
            // Array index i becomes line i, which matches the lineNumber mapping in loadState.
            FileUtil.writeLineStorage(Macro.MACRO_VERSION, new File(ShinSeikiMod.getModDataDir(), "macros.dat"), LineSerializable.toStringProducer(Iterators.forArray(macros)));
        } catch(IOException e) {
            LogUtil.recoverableError(e);
        }
    }
    //endregion
}
