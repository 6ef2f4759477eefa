package app.analytics;

/** String helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        // A null argument is written as "null"; for example, concat(null, "x") gives "nullx".
        return first + second;
    }
}
