package v;

/** A capture request that completes when its result arrives. */
public class RequestCompleteListener {
    /**
     * Mutable and null until set.
     */
    public g0.Completer completer;
}
