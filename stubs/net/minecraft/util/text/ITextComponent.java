// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    /** Own text followed by the siblings' text. */
    String func_150260_c();

    ITextComponent func_150257_a(ITextComponent component);

    List<ITextComponent> func_150253_a();
}
