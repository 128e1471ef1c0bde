/*
 * Holds a group name fixed at construction. Equality is by identity only, so two groups with the
 * same name stay distinct, and hashCode mixes the identity hash with the name's hash.
 */
package nge.shinseiki.modules.config.option;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class OptionGroup {
  private final String groupName;

  @Override
  public int hashCode() {
    return super.hashCode() ^ this.groupName.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    return obj == this;
  }
}
