package checks;

/**
 * Argument and state checks.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
    public static void checkTrue(boolean condition) { if (!condition) { throw new IllegalStateException(); } }
}
