package util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when both are null or both hold the same text. */
    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** True for null or blank text. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
