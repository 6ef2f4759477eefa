package v;

/** A capture callback that completes its completer. */
public class StillCaptureCallback {
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;
    public final g0.Completer completer;

    public StillCaptureCallback(int kind, g0.Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }
}
