package adcore;

/** A request whose outcome goes to its callback once; pending marks an undelivered outcome. */
public final class CallbackRequest<T> {
    public final Callback callback;
    public volatile boolean isCanceled;
    public volatile boolean pending;
    /**
     * Starts as Pending; unlike the two flags, this field is not volatile.
     */
    public RequestState currentState = RequestState.Pending;
    public Object requestResult;
    public Object errorResult;

    public CallbackRequest(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only clears the flag; the stored results and the callback are left as they are.
     */
    public static void clearPending(CallbackRequest<?> request) {
        request.pending = false;
    }

    /** Hears a request's outcome. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Object error);
    }
}
