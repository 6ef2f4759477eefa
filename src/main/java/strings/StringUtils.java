package strings;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyMap(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** Removes the entries whose value is null or empty text, in place. */
    public static void removeEmptyValues(java.util.Map<?, ?> map) {
        if (map != null) {
            map.values().removeIf(value -> value == null || value.toString().isEmpty());
        }
    }
}
