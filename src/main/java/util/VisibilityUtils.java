package util;

/** Helpers for enum values that are held as ints: ordinal + 1, with 0 standing for null. */
public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    public static int enumHashCode(int value) {
        return value;
    }

    /** The ordinal of a held value (which must not be 0). */
    public static int ordinal(int value) {
        // A held 1 gives ordinal 0. A held 0 would give -1.
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }
}
