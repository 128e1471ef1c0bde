/*
 * BoundOption reports a state built from its own stored state and a parent option's current state,
 * combined as its OptionBinding says. get() reads the parent on every call, so the result follows
 * later changes to the parent. isStateBound() ignores the option's own state and only checks the
 * parent against the state named in the binding.
 */
package nge.shinseiki.modules.config.option;

/**
 * Creates a option with a relation to another.
 */
public class BoundOption extends Option {
  private final OptionBinding binding;

  private final Option parentOption;

  public BoundOption(Option parent, OptionBinding bind, String name, boolean defaultState) {
    super(name, defaultState);

    binding = bind;
    parentOption = parent;
  }

  @Override
  public boolean get() {
    // With DISABLED_WHEN_PARENT_DISABLED, own true and parent false give false. With
    // ENABLED_WHEN_PARENT_DISABLED, own false and parent false give true. Both UNMODIFIABLE
    // bindings return the stored state unchanged.
    switch (binding) {
      case DISABLED_WHEN_PARENT_DISABLED:
        return parentOption.get() && super.get();
      case DISABLED_WHEN_PARENT_ENABLED:
        return !parentOption.get() && super.get();
      case ENABLED_WHEN_PARENT_DISABLED:
        return !parentOption.get() || super.get();
      case ENABLED_WHEN_PARENT_ENABLED:
        return parentOption.get() || super.get();
      case UNMODIFIABLE_WHEN_PARENT_DISABLED:
        // fall through
      case UNMODIFIABLE_WHEN_PARENT_ENABLED:
        return super.get();
      default:
        throw new IllegalStateException("Invalid binding of option");
    }
  }

  public boolean isStateBound() {
    // The result is true when the parent is false for the *_WHEN_PARENT_DISABLED bindings, and
    // true when the parent is true for the *_WHEN_PARENT_ENABLED ones.
    switch (binding) {
      case DISABLED_WHEN_PARENT_DISABLED:
        // fall through
      case ENABLED_WHEN_PARENT_DISABLED:
        // fall through
      case UNMODIFIABLE_WHEN_PARENT_DISABLED:

        return !parentOption.get();
      case DISABLED_WHEN_PARENT_ENABLED:
        // fall through
      case ENABLED_WHEN_PARENT_ENABLED:
        // fall through
      case UNMODIFIABLE_WHEN_PARENT_ENABLED:

        return parentOption.get();
      default:
        throw new IllegalStateException("Invalid binding of option");
    }
  }

  public Option getParentOption() {
    return parentOption;
  }
}
