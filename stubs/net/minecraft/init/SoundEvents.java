// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187734_u = new SoundEvent(new ResourceLocation("minecraft", "block.comparator.click"));
}
