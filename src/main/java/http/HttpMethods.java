package http;

/**
 * HTTP method names by their codes: 0 GET, 1 POST, 2 DELETE, 3 PUT.
 */
public final class HttpMethods {

    private static final String[] NAMES = {"GET", "POST", "DELETE", "PUT"};

    private HttpMethods() {
    }

    /**
     * Throws ArrayIndexOutOfBoundsException outside 0 through 3.
     */
    public static String methodName(int method) {
        return NAMES[method];
    }

    public static String methodLabel(int method) {
        // Falls back to the number itself, e.g. 7 gives "7".
        return method >= 0 && method < NAMES.length ? NAMES[method] : String.valueOf(method);
    }
}
