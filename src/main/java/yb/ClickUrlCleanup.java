package yb;

/** Click URL cleanup. */
public final class ClickUrlCleanup {
    private ClickUrlCleanup() {
    }

    /** The URL without surrounding blanks; null stays null. */
    public static String clean(String url) {
        // trim drops leading and trailing characters up to space, so an all-blank URL becomes
        // empty.
        return url == null ? null : url.trim();
    }
}
