// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    /** Own text followed by the siblings' text. */
    String func_150260_c();

    List<IChatComponent> func_150253_a();

    ChatStyle func_150256_b();

    IChatComponent func_150255_a(ChatStyle style);
}
