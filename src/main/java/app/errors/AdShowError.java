package app.errors;

/** A show failure as the publisher's callback receives it. */
public class AdShowError {
    public final int code;
    public final String message;

    /**
     * Both values are stored as given.
     */
    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
