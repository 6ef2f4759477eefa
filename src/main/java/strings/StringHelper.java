package strings;

/** String helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * A null prefix becomes the text null; the builder's contents follow it unchanged.
     */
    public static String withPrefix(StringBuilder rest, String prefix) {
        return prefix + rest;
    }
}
