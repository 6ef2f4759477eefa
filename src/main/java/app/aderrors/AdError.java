package app.aderrors;

/** An ad error: a numeric code and a message. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Example: code 3 with message "No fill" prints AdError(3, No fill).
        return "AdError(" + code + ", " + message + ")";
    }
}
