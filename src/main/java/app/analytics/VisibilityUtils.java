package app.analytics;

/** String helpers. */
public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
