// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class ChatLine {
    private final int updateCounterCreated;
    private final ITextComponent lineString;
    private final int chatLineID;

    public ChatLine(int updateCounter, ITextComponent component, int chatLineId) {
        this.updateCounterCreated = updateCounter;
        this.lineString = component;
        this.chatLineID = chatLineId;
    }

    public ITextComponent func_151461_a() {
        return lineString;
    }

    public int func_74540_b() {
        return updateCounterCreated;
    }

    public int func_74539_c() {
        return chatLineID;
    }
}
