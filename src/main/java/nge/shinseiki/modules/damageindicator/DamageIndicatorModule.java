/*
 * Draws a small panel above living entities while they render, showing a symbol with a one-decimal
 * number from formatHealth and, when formatArmor yields a string, a second symbol and number.
 * renderNameHook handles each RenderLivingEvent.Pre and returns early based on the option flag,
 * the open screen, entity type, func_82150_aj and distance. It then computes a vertical offset and
 * hands the formatted strings and a world position to renderDamageIndicator. That method lays out
 * a background quad, textured squares and text in a local frame, sized from the string widths.
 */
package nge.shinseiki.modules.damageindicator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import nge.shinseiki.assembly.ModSentinel;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.config.Options;

import org.lwjgl.opengl.GL11;

public class DamageIndicatorModule implements Module {
  private static final ResourceLocation HEALTH_SYMBOL = new ResourceLocation("shinseikimod", "textures/health.png");
  private static final ResourceLocation ARMOR_SYMBOL = new ResourceLocation("shinseikimod", "textures/armor.png");

  /**
   * These bound the square region of each symbol image that is sampled; on a 16-pixel texture they
   * span pixels 2 to 13.
   */
  private static final double TEXTURE_START = 0.125;
  private static final double TEXTURE_END = 0.8125;

  /**
   * A null armorFormat draws only the first symbol and its text. All positions below are in the
   * local frame: symbols are 7 units square on y 0 to 7, and the background spans y -1 to 8.
   */
  private static void renderDamageIndicator(String healthFormat, String armorFormat, double x, double y, double z) {
    ModSentinel.watchInjection(1, "EntityRenderer: drawNameplate");

    boolean hasArmor = armorFormat != null;

    FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
    GlStateManager.func_179094_E();
    GlStateManager.func_179137_b(x, y, z);
    GL11.glNormal3f(0.0F,
        1.0F,
        0.0F);
    GlStateManager.func_179114_b(-Minecraft.func_71410_x().func_175598_ae().field_78735_i,
        0.0F,
        1.0F,
        0.0F);
    GlStateManager.func_179114_b((Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74320_O == 2 ? -1 : 1)
        * Minecraft.func_71410_x().func_175598_ae().field_78732_j, 1.0F, 0.0F, 0.0F);
    GlStateManager.func_179152_a(-0.025F, -0.025F, 0.025F);
    GlStateManager.func_179140_f();
    GlStateManager.func_179132_a(false);
    GlStateManager.func_179147_l();
    GlStateManager.func_179120_a(770, 771, 1, 0);

    GlStateManager.func_179090_x();
    // Half the panel width: half the first string plus 5, or with armor also half the second
    // string plus 10. Example: widths 20 and 12 give 10+6+10=26; width 20 alone gives 15.
    int halfWidth = (fontRenderer.func_78256_a(healthFormat) / 2)
        + (hasArmor ? (fontRenderer.func_78256_a(armorFormat) / 2) + 7 + 3 : 5);
    Tessellator tessellator = Tessellator.func_178181_a();
    WorldRenderer vertexbuffer = tessellator.func_178180_c();
    vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
    // The background extends one unit past halfWidth on each side, so width 15 yields x from -16
    // to 16.
    vertexbuffer.func_181662_b(-halfWidth - 1, -1, 0.0D).func_181666_a(0, 0, 0, 0.25F).func_181675_d();
    vertexbuffer.func_181662_b(-halfWidth - 1, 8, 0.0D).func_181666_a(0, 0, 0, 0.25F).func_181675_d();
    vertexbuffer.func_181662_b(halfWidth + 1, 8, 0.0D).func_181666_a(0, 0, 0, 0.25F).func_181675_d();
    vertexbuffer.func_181662_b(halfWidth + 1, -1, 0.0D).func_181666_a(0, 0, 0, 0.25F).func_181675_d();
    tessellator.func_78381_a();
    GlStateManager.func_179098_w();
    GlStateManager.func_179132_a(true);

    Minecraft.func_71410_x().func_110434_K().func_110577_a(HEALTH_SYMBOL);
    // Two triangles of three vertices each form the 7 by 7 square at the left edge, mapped to the
    // TEXTURE_START to TEXTURE_END region.
    GL11.glBegin(GL11.GL_TRIANGLES);
    GL11.glTexCoord2d(TEXTURE_START, TEXTURE_START);
    GL11.glVertex3d(-halfWidth, 0.0, 0.0);
    GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
    GL11.glVertex3d(-halfWidth, 7.0, 0.0);
    GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
    GL11.glVertex3d(-halfWidth + 7.0, 0.0, 0.0);
    GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
    GL11.glVertex3d(-halfWidth + 7.0, 0.0, 0.0);
    GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
    GL11.glVertex3d(-halfWidth, 7.0, 0.0);
    GL11.glTexCoord2d(TEXTURE_END, TEXTURE_END);
    GL11.glVertex3d(-halfWidth + 7.0, 7.0, 0.0);
    GL11.glEnd();
    if (hasArmor) {
      // The armor symbol, a 1-unit gap and the armor text end exactly at halfWidth. With halfWidth
      // 26 and text width 12, the symbol sits at 6 to 13 and the text at 14 to 26.
      int armorSymbolPosition = halfWidth - fontRenderer.func_78256_a(armorFormat) - 8;
      Minecraft.func_71410_x().func_110434_K().func_110577_a(ARMOR_SYMBOL);
      GL11.glBegin(GL11.GL_TRIANGLES);
      GL11.glTexCoord2d(TEXTURE_START, TEXTURE_START);
      GL11.glVertex3d(armorSymbolPosition, 0.0, 0.0);
      GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
      GL11.glVertex3d(armorSymbolPosition, 7.0, 0.0);
      GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
      GL11.glVertex3d(armorSymbolPosition + 7.0, 0.0, 0.0);
      GL11.glTexCoord2d(TEXTURE_END, TEXTURE_START);
      GL11.glVertex3d(armorSymbolPosition + 7.0, 0.0, 0.0);
      GL11.glTexCoord2d(TEXTURE_START, TEXTURE_END);
      GL11.glVertex3d(armorSymbolPosition, 7.0, 0.0);
      GL11.glTexCoord2d(TEXTURE_END, TEXTURE_END);
      GL11.glVertex3d(armorSymbolPosition + 7.0, 7.0, 0.0);
      GL11.glEnd();

      fontRenderer.func_78276_b(armorFormat, armorSymbolPosition + 8, 0, -1);
    }
    // The first text starts 9 units right of the left edge, which leaves the 7-unit symbol and a
    // 2-unit gap.
    fontRenderer.func_78276_b(healthFormat, -halfWidth + 9, 0, -1);

    GlStateManager.func_179145_e();
    GlStateManager.func_179084_k();

    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    GlStateManager.func_179121_F();
  }

  /**
   * Returns the fixed string "§b§lGM" instead of a number in two cases: for an EntityPlayerMP
   * whose func_77145_d check holds, or for the local player when field_75098_d is set.
   */
  private static String formatHealth(EntityLivingBase entity) {
    if (entity instanceof EntityPlayerMP && ((EntityPlayerMP) entity).field_71134_c.func_73081_b().func_77145_d()) {
      return "§b§lGM";
    }
    if (entity == Minecraft.func_71410_x().field_71439_g
        && Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d) {
      return "§b§lGM";
    }

    // Halves func_110143_aJ and clamps negatives to zero, so 17.0 gives "8.5" and -3 gives "0.0".
    // String.format uses the default locale, so the decimal separator may be a comma.
    return String.format("%1$.1f", Math.max(entity.func_110143_aJ() / 2.0, 0.0));
  }

  private static String formatArmor(EntityLivingBase entity) {
    int armor = entity.func_70658_aO();
    // A value of 7 gives "3.5". Zero or negative gives null, which renderDamageIndicator treats as
    // no armor, narrowing the panel.
    return armor > 0 ? String.format("%1$.1f", armor / 2.) : null;
  }

  /**
   * Runs for every living entity render event. Each filter below just returns without drawing, and
   * the event is never cancelled.
   */
  @SubscribeEvent
  @SuppressWarnings("unused")
  public void renderNameHook(RenderLivingEvent.Pre event) {
    if (!Options.DAMAGE_INDICATORS.get()) {
      return;
    }

    // Don't display the own damage indicator while the inventory is open
    if (event.entity instanceof EntityPlayerSP) {
      if (Minecraft.func_71410_x().field_71462_r instanceof GuiInventory
          || Minecraft.func_71410_x().field_71462_r instanceof GuiContainerCreative) {
        return;
      }
    }

    // Don't display damage indicators on invisible entities
    if (event.entity.func_82150_aj()) {
      return;
    }

    // Don't display indicators for armor stands
    if (event.entity instanceof EntityArmorStand) {
      return;
    }

    // A null view entity means nothing is drawn, since the distance check needs its position.
    Entity viewEntity = Minecraft.func_71410_x().func_175606_aa();
    if (viewEntity == null) {
      return;
    }
    double dx = event.entity.field_70165_t - viewEntity.field_70165_t;
    double dy = event.entity.field_70163_u - viewEntity.field_70163_u;
    double dz = event.entity.field_70161_v - viewEntity.field_70161_v;

    // Compares the squared distance to 14 squared to avoid a square root. An offset of (10,0,10)
    // gives 200 > 196 and is skipped; (10,0,9) gives 181 and is drawn.
    if (dx * dx + dy * dy + dz * dz > 14 * 14) {
      return;
    }

    // The offset starts 0.5 above event.y plus field_70131_O. Each added step is field_78288_b *
    // 1.15 * 0.025, so a value of 9 adds 0.25875.
    double yOffset = 0.5;
    if (event.entity instanceof EntityPlayer) {
      // Other players get one step, plus a second when scoreboard slot 2 has an objective. The
      // local player gets none, and non-players get one step only when func_145818_k_ is true.
      if (event.entity != Minecraft.func_71410_x().field_71439_g) {
        yOffset += Minecraft.func_71410_x().field_71466_p.field_78288_b * 1.15F * 0.025F;
        ModSentinel.watchInjection(1, "RenderPlayer: renderEntityName");

        Scoreboard scoreboard = ((EntityPlayer) event.entity).func_96123_co();
        ScoreObjective scoreObjective = scoreboard.func_96539_a(2);
        if (scoreObjective != null) {
          yOffset += Minecraft.func_71410_x().field_71466_p.field_78288_b * 1.15F * 0.025F;

        }
      }
    } else if (event.entity.func_145818_k_()) {
      yOffset += Minecraft.func_71410_x().field_71466_p.field_78288_b * 1.15F * 0.025F;
    }
    // When func_70093_af is true, the panel is lowered by 0.25.
    if (event.entity.func_70093_af()) {
      yOffset -= 0.25;
    }

    // formatArmor may pass null here. The x and z values pass through unchanged from the event.
    renderDamageIndicator(formatHealth(event.entity),
        formatArmor(event.entity),
        event.x,
        event.y + event.entity.field_70131_O + yOffset,
        event.z);
  }

}
