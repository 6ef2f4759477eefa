package enums;

/** Checks on enum values that are held as ints: ordinal + 1, with 0 standing for null. */
public final class IntEnums {
    private IntEnums() {
    }

    /**
     * 0 stands for null, so it throws a NullPointerException naming the value.
     */
    public static void checkNotNull(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    public static String eventTaskTypeName(int value) {
        // Gives the stored int, not a constant name, and "null" for 0. For example, 3 gives "3".
        return value == 0 ? "null" : String.valueOf(value);
    }
}
