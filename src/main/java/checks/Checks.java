package checks;

/**
 * Argument and state checks.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Failures throw without a message, so only the exception type and stack show which check
     * failed.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkTrue(boolean condition) { if (!condition) { throw new IllegalStateException(); } }
}
