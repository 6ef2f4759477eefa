package sc;

/** The result of a billing call as sent to the Flutter side. */
public class PlatformBillingResult {
    public final long responseCode;
    public final String debugMessage;

    /**
     * Stored as given; responseCode is a long, not an int.
     */
    public PlatformBillingResult(long responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
