package strings;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {}

    /**
     * Whitespace-only text is not empty here; isNullOrEmpty(String) counts it as empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyMap(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Same as isEmptyMap.
     */
    public static boolean isNullOrEmpty(java.util.Map<?, ?> map) {
        return isEmptyMap(map);
    }

    /** True for null or blank text. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True when both are null or both hold the same text. */
    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Removes the entries whose value is null or empty text, in place. */
    public static void removeEmptyValues(java.util.Map<?, ?> map) {
        if (map != null) {
            // Any value whose toString is empty is removed, not only strings; the map must be
            // modifiable.
            map.values().removeIf(value -> value == null || value.toString().isEmpty());
        }
    }
}
