package app.aderrors;

/** Why an ad could not be shown. */
public class ShowError extends AdError {
    /**
     * Same code and message as AdError; only the type marks a show failure.
     */
    public ShowError(int code, String message) {
        super(code, message);
    }
}
