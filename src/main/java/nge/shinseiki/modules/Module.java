/*
 * Module contract with no-op render, enable and disable hooks, toggleable by default.
 */
package nge.shinseiki.modules;

public interface Module {

    default void render() {}

    default void enable() {}

    default void disable() {}

    default boolean canEnabledStateBeChanged() {
        return true;
    }

}
