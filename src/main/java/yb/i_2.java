package yb;

/** Click URL cleanup. */
public final class i_2 {
    private i_2() {
    }

    /** The URL without surrounding blanks; null stays null. */
    public static String d(String url) {
        return url == null ? null : url.trim();
    }
}
