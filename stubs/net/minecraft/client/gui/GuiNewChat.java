// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

/** The constructor calls no overridable method: a subclass's fields are not set yet. */
public class GuiNewChat extends Gui {
    private final Minecraft field_146247_f;
    private final List<String> field_146248_g = new ArrayList<>();
    protected final List<ChatLine> field_146252_h = new ArrayList<>();
    protected final List<ChatLine> field_146253_i = new ArrayList<>();
    protected int field_146250_j;
    protected boolean field_146251_k;

    public GuiNewChat(Minecraft mc) {
        this.field_146247_f = mc;
    }

    /** drawChat: the stand-in shows the 10 newest drawn lines from the scroll position, never fading. */
    public void func_146230_a(int updateCounter) {
        int bottom = new ScaledResolution(field_146247_f).func_78328_b() - 36;
        for (int i = 0; i < 10 && i + field_146250_j < field_146253_i.size(); i++) {
            String text = field_146253_i.get(i + field_146250_j).func_151461_a().func_150260_c();
            field_146247_f.field_71466_p.func_175063_a(text, 2, bottom - i * 9, 0xFFFFFF);
        }
    }

    public void func_146231_a(boolean clearSentMessages) {
        field_146253_i.clear();
        field_146252_h.clear();
        if (clearSentMessages) field_146248_g.clear();
    }

    public void func_146227_a(ITextComponent component) {
        func_146234_a(component, 0);
    }

    public void func_146234_a(ITextComponent component, int chatLineId) {
        func_146237_a(component, chatLineId, field_146247_f.field_71456_v.func_73834_c(), false);
    }

    /** setChatLine (private in the game); print and refresh go through it, so an override takes effect. */
    public void func_146237_a(ITextComponent component, int chatLineId, int updateCounter, boolean displayOnly) {
        if (chatLineId != 0) func_146242_c(chatLineId);
        int width = (int) (func_146228_f() / func_146244_h());
        boolean open = func_146241_e();
        for (ITextComponent line : GuiUtilRenderComponents.func_178908_a(component, width, field_146247_f.field_71466_p, false, false)) {
            if (open && field_146250_j > 0) {
                field_146251_k = true;
                func_146229_b(1);
            }
            field_146253_i.add(0, new ChatLine(updateCounter, line, chatLineId));
        }
        while (field_146253_i.size() > 100) field_146253_i.remove(field_146253_i.size() - 1);
        if (!displayOnly) {
            field_146252_h.add(0, new ChatLine(updateCounter, component, chatLineId));
            while (field_146252_h.size() > 100) field_146252_h.remove(field_146252_h.size() - 1);
        }
    }

    public void func_146245_b() {
        field_146253_i.clear();
        func_146240_d();
        for (int i = field_146252_h.size() - 1; i >= 0; i--) {
            ChatLine line = field_146252_h.get(i);
            func_146237_a(line.func_151461_a(), line.func_74539_c(), line.func_74540_b(), true);
        }
    }

    public void func_146239_a(String message) {
        if (field_146248_g.isEmpty() || !field_146248_g.get(field_146248_g.size() - 1).equals(message)) field_146248_g.add(message);
    }

    public void func_146240_d() {
        field_146250_j = 0;
        field_146251_k = false;
    }

    public void func_146229_b(int amount) {
        // Ten stands in for the visible line count, which the game works out from the chat height
        // setting.
        field_146250_j = Math.min(field_146250_j + amount, field_146253_i.size() - 10);
        if (field_146250_j <= 0) func_146240_d();
    }

    /** getChatComponent under the mouse: the stand-in has no chat clicks. */
    public ITextComponent func_146236_a(int mouseX, int mouseY) {
        return null;
    }

    public void func_146242_c(int id) {
        field_146253_i.removeIf(line -> line.func_74539_c() == id);
        field_146252_h.removeIf(line -> line.func_74539_c() == id);
    }

    public int func_146228_f() {
        // Fixed width; the game works it out from the chat width setting and gets 320 only at the
        // default.
        return 320;
    }

    public float func_146244_h() {
        // Fixed; the game reads the chat scale setting.
        return 1.0F;
    }

    /** getChatOpen: the stand-in has no chat screen. */
    public boolean func_146241_e() {
        return false;
    }
}
