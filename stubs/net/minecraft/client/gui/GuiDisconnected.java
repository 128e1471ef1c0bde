// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

/** The mod reads the fields by declared index: keep their order and add no field before them. */
public class GuiDisconnected extends GuiScreen {
    private final String reason;
    private final ITextComponent message;
    private List<String> multilineMessage;
    private final GuiScreen parentScreen;
    private int textHeight;

    public GuiDisconnected(GuiScreen parentScreen, String reasonKey, ITextComponent message) {
        this.parentScreen = parentScreen;
        // The key is stored as given; the game stores its translation, so the heading here shows
        // the raw key.
        this.reason = reasonKey;
        this.message = message;
    }

    @Override
    public void func_73866_w_() {
        // Wraps the unformatted text, where the game wraps the formatted text, so colour codes are
        // lost.
        multilineMessage = field_146289_q.func_78271_c(message.func_150260_c(), field_146294_l - 50);
        textHeight = multilineMessage.size() * field_146289_q.field_78288_b;
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, Math.min(field_146295_m / 2 + textHeight / 2 + field_146289_q.field_78288_b, field_146295_m - 30), "Back to title screen"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) field_146297_k.func_147108_a(parentScreen);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int y = field_146295_m / 2 - textHeight / 2;
        func_73732_a(field_146289_q, reason, field_146294_l / 2, y - field_146289_q.field_78288_b * 2, 0xAAAAAA);
        for (String line : multilineMessage) {
            func_73732_a(field_146289_q, line, field_146294_l / 2, y, 0xFFFFFF);
            y += field_146289_q.field_78288_b;
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
