package async;

/** A call whose callback runs when it completes. */
public class PendingCall {

    public final Object callback;

    /**
     * The callback is stored as given, null included.
     */
    public PendingCall(Object callback) {
        this.callback = callback;
    }
}
