package params;

import java.util.Map;

/** A request's headers and body parameters. */
public final class ParamsPair {
    public final Map<String, String> headers;
    public final Map<String, String> body;

    /**
     * Keeps the maps passed in; either may be null here.
     */
    public ParamsPair(Map<String, String> headers, Map<String, String> body) {
        this.headers = headers;
        this.body = body;
    }
}
