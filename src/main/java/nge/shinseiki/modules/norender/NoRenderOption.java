/*
 * One toggle per entity class, bound to NoRenderModule and saved under a "norender" key. When the
 * option is off and the module is allowed, it puts a renderer that draws nothing into the render
 * manager's map for its class. Otherwise it puts back the renderer it saved at construction.
 * Loading and every set call apply this choice.
 */
package nge.shinseiki.modules.norender;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.config.option.ModuleBoundOption;
import nge.shinseiki.modules.config.option.OptionBinding;

public class NoRenderOption extends ModuleBoundOption {

	private final Class<? extends Entity> targetClass;
	/**
	 * Saved when the option is created and written back on each restore.
	 */
	private final Render<?> renderBackup;

	public NoRenderOption(final String name, final Class<? extends Entity> targetClass) {
		super(Options.GHOST_MODE, OptionBinding.ENABLED_WHEN_PARENT_ENABLED, name, true, ShinSeikiMod.getMod().getModule(NoRenderModule.class));
		this.targetClass = targetClass;
		this.renderBackup = Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(targetClass);
		this.setKeyOverride("norender", true);
	}

	@Override
	public void load() {
		super.load();
		// Only an off state needs an action after loading, since the saved renderer is still in
		// place.
		if (!this.state) {
			this.updateRenderer();
		}
	}

	@Override
	public void set(final boolean state) {
		super.set(state);
		this.updateRenderer();
	}

	public void updateRenderer() {
		final boolean moduleAllowed = ShinSeikiMod.getMod().isModuleAllowed(ShinSeikiMod.getMod().getModule(NoRenderModule.class));
		// If the option is on or the module is not allowed, the saved renderer is put back.
		if (!this.state && moduleAllowed) {
			Minecraft.func_71410_x().func_175598_ae().field_78729_o.put(this.targetClass, new Render<Entity>(Minecraft.func_71410_x().func_175598_ae()) {
				@Override
				public boolean func_177071_a(final Entity entity, final ICamera camera, final double camX, final double camY, final double camZ) {
					// Returns false for every entity, whatever the camera and position.
					return false;
				}

				@Nullable
				@Override
				protected ResourceLocation func_110775_a(final Entity entity) {
					// No texture location is supplied.
					return null;
				}
			});
		} else {
			Minecraft.func_71410_x().func_175598_ae().field_78729_o.put(this.targetClass, this.renderBackup);
		}
	}

}
