package nge.shinseiki.modules.config.option;

import java.util.regex.Pattern;

import nge.shinseiki.ShinSeikiMod;

/**
 * ShinSeikiMod option.
 */
public class Option {
  /**
   * Keys keep only lowercase ASCII letters, so "Damage Indicators" becomes "damageindicators";
   * names differing only in other characters share a key.
   */
  private static final Pattern ILLEGAL_IN_KEY = Pattern.compile("[^a-z]");

  protected boolean state;

  private final String name;
  private String key;

  private final boolean defaultState;

  public Option(String name, boolean defaultState) {
    this.name = name;
    this.key = ILLEGAL_IN_KEY.matcher(name.toLowerCase()).replaceAll("");

    this.defaultState = defaultState;
  }

  public void load() {
    // Reads from the "modConfig" category, falling back to and registering the default state.
    state = ShinSeikiMod.getModConfig().getBoolean(key, "modConfig", defaultState, "Config option " + name);
  }

  /**
   * Gets the current state of the option.
   *
   * @return the current state of the option
   */
  public boolean get() {
    return state;
  }

  /**
   * Writes the new state through to the config and saves it on every call, so each toggle costs a
   * save.
   */
  public void set(boolean state) {
    this.state = state;
    ShinSeikiMod.getModConfig().get("modConfig", key, defaultState).set(state);
    ShinSeikiMod.getModConfig().save();
  }

  /**
   * Swaps the state of the option to the opposite value.
   *
   * @see Option#set(boolean)
   */
  public void toggle() {
    set(!state);
  }

  @Override
  public String toString() {
    return name + ": " + (state ? "On" : "Off");
  }

  /**
   * Replaces the key with the override, or prepends the override to it.
   *
   * @param override the override
   * @param prepend  whether to prepend the override to the original key
   */
  protected void setKeyOverride(String override, boolean prepend) {
    // With prepend, the override goes before the letters-only key, e.g. "di" + "color" gives
    // "dicolor".
    key = prepend ? override + key : override;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Option)) return false;
    final Option other = (Option) o;
    // Both sides must accept each other, so a subclass overriding canEqual stays symmetric.
    if (!other.canEqual(this)) return false;
    // Equality includes the live state, so an option's hash and equality change when it is set;
    // avoid keeping options in hash-based collections across set calls.
    if (this.state != other.state) return false;
    final Object this$name = this.getName();
    final Object other$name = other.getName();
    if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
    final Object this$key = this.getKey();
    final Object other$key = other.getKey();
    if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
    if (this.defaultState != other.defaultState) return false;
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof Option;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    result = result * PRIME + (this.state ? 79 : 97);
    final Object $name = this.getName();
    result = result * PRIME + ($name == null ? 0 : $name.hashCode());
    final Object $key = this.getKey();
    result = result * PRIME + ($key == null ? 0 : $key.hashCode());
    result = result * PRIME + (this.defaultState ? 79 : 97);
    return result;
  }

  public String getName() {
    return this.name;
  }

  public String getKey() {
    return this.key;
  }
}
