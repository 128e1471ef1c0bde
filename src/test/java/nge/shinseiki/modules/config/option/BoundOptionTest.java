/*
 * Runs every option binding over all four combinations of parent and own state and compares the
 * child's effective state and lock against a table.
 */
package nge.shinseiki.modules.config.option;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BoundOptionTest {

    @Test
    void eachBindingGovernsStateAndLockByTheParent() {
        // binding, get() for (parent, own) = 00 01 10 11, isStateBound() for parent 0 1
        String[] table = {"DISABLED_WHEN_PARENT_ENABLED 0100 01", "ENABLED_WHEN_PARENT_ENABLED 0111 01",
                "DISABLED_WHEN_PARENT_DISABLED 0001 10", "ENABLED_WHEN_PARENT_DISABLED 1101 10",
                "UNMODIFIABLE_WHEN_PARENT_ENABLED 0101 01", "UNMODIFIABLE_WHEN_PARENT_DISABLED 0101 10"};
        Option parent = new Option("P", false);
        for (String row : table) {
            String[] f = row.split(" ");
            BoundOption child = new BoundOption(parent, OptionBinding.valueOf(f[0]), "C", false);
            for (int i = 0; i < 4; i++) {
                // i from 0 to 3 sets parent off, off, on, on and own state off, on, off, on,
                // matching the order of the table's four digits.
                parent.state = i > 1;
                child.state = i % 2 == 1;
                // ENABLED_WHEN_PARENT_DISABLED "1101" forces the child on while the parent is off
                // and otherwise reports its own state.
                assertEquals(f[1].charAt(i) == '1', child.get(), row + " " + i);
                // The lock depends only on the parent, so i/2 picks its digit: 0 for parent off, 1
                // for parent on.
                assertEquals(f[2].charAt(i / 2) == '1', child.isStateBound(), row + " " + i);
            }
        }
    }
}
