package messages;

/** Builds messages from parts. */
public final class Messages {
    private Messages() {}

    public static String join(String... parts) {
        // Parts are joined with no separator; a null part becomes "null".
        return String.join("", parts);
    }
}
