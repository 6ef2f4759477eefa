package core;

/**
 * An ad error: a numeric code and a message.
 */
public class AdError {
    public static final int PARAM_MISSING = 1;
    public static final int INTERNAL = 2;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Code 1, with the name in the message: paramMissing("placementId") reads "Missing required
     * parameter: placementId".
     */
    public static AdError paramMissing(String name) {
        return new AdError(PARAM_MISSING, "Missing required parameter: " + name);
    }

    /**
     * Code 2, with the message kept as given.
     */
    public static AdError internalError(String message) {
        return new AdError(INTERNAL, message);
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
