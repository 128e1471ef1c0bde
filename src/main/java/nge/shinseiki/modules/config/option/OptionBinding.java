/*
 * Six ways a BoundOption combines its own state with its parent's; BoundOption's get and
 * isStateBound switch on them.
 */
package nge.shinseiki.modules.config.option;

public enum OptionBinding {
  DISABLED_WHEN_PARENT_ENABLED,
  ENABLED_WHEN_PARENT_ENABLED,
  DISABLED_WHEN_PARENT_DISABLED,
  ENABLED_WHEN_PARENT_DISABLED,

  UNMODIFIABLE_WHEN_PARENT_ENABLED,
  UNMODIFIABLE_WHEN_PARENT_DISABLED,
}
