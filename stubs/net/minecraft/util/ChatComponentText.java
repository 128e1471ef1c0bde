// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private final List<IChatComponent> siblings = new ArrayList<>();
    private ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String func_150260_c() {
        StringBuilder out = new StringBuilder(text);
        for (IChatComponent sibling : siblings) out.append(sibling.func_150260_c());
        return out.toString();
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public ChatStyle func_150256_b() {
        return style;
    }

    @Override
    public ChatComponentText func_150255_a(ChatStyle style) {
        // Siblings keep their own style, while the game makes this style their parent.
        this.style = style;
        return this;
    }
}
