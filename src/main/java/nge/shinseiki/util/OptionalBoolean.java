/*
 * Three-state boolean where UNKNOWN marks a missing value; call asBool only after isCertain
 * returns true, or it throws.
 */
package nge.shinseiki.util;

public enum OptionalBoolean {
    UNKNOWN,
    TRUE,
    FALSE;

    public static OptionalBoolean of(boolean value) {
        return value ? TRUE : FALSE;
    }

    public boolean asBool() {
        if (this == UNKNOWN) throw new IllegalStateException("Can not get the boolean value of 'UNKNOWN'");

        return this == TRUE;
    }

    public boolean isCertain() {
        return this != UNKNOWN;
    }
}
