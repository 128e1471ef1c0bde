package nge.shinseiki.gui.hud;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;

public final class WidgetVisibility {

    /**
     * Visible while the module is allowed and the condition holds, whatever the enabled flag.
     * Evaluated at each check, so it may be built before the module is known to the mod.
     */
    public static Function<Boolean, Boolean> visibilityWithModuleAndCondition(Module module, BooleanSupplier condition) {
        return enabled -> ShinSeikiMod.getMod().isModuleAllowed(module) && condition.getAsBoolean();
    }

    private WidgetVisibility() {
    }
}
