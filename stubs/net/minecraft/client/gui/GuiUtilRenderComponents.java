// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class GuiUtilRenderComponents {
    /** splitText: the plain text wrapped to the width, one component a line (styles are not kept). */
    public static List<ITextComponent> func_178908_a(ITextComponent component, int width, FontRenderer font, boolean trim, boolean forceColor) {
        List<ITextComponent> lines = new ArrayList<>();
        for (String line : font.func_78271_c(component.func_150260_c(), width)) lines.add(new TextComponentString(line));
        return lines;
    }
}
