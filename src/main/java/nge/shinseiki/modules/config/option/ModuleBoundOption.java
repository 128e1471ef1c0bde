/*
 * Extends BoundOption so that isStateBound is also true whenever ShinSeikiMod's isModuleAllowed
 * returns false for the held module, even when the parent alone would not bind it.
 */
package nge.shinseiki.modules.config.option;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.Module;

/**
 * An option in a module.
 */
public class ModuleBoundOption extends BoundOption {
  private final Module module;

  public ModuleBoundOption(Option parent, OptionBinding bind, String name, boolean defaultState, Module module) {
    super(parent, bind, name, defaultState);

    this.module = module;
  }

  @Override
  public boolean isStateBound() {
    return super.isStateBound() || !ShinSeikiMod.getMod().isModuleAllowed(module);
  }
}
