// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.inventory;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
    private static final ResourceLocation BLOCKS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    public int field_75222_d;
    public final int field_75223_e, field_75221_f;
    private ItemStack stack = ItemStack.field_190927_a;

    public Slot(int index, int x, int y) {
        this.field_75222_d = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return stack;
    }

    public void func_75215_d(ItemStack stack) {
        // Only stores the stack; the game also writes it into the backing inventory and marks the
        // slot changed.
        this.stack = stack;
    }

    public TextureAtlasSprite getBackgroundSprite() {
        return null;
    }

    public ResourceLocation getBackgroundLocation() {
        return BLOCKS;
    }
}
