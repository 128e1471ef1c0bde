// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150260_c() {
        StringBuilder out = new StringBuilder(text);
        for (ITextComponent sibling : siblings) out.append(sibling.func_150260_c());
        return out.toString();
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        // No style is passed on, while the game makes this style the sibling's parent.
        siblings.add(component);
        return this;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }
}
