package adcore;

/** Where a callback request stands. */
public enum RequestState {
    /**
     * A new CallbackRequest starts in this state.
     */
    Pending,
    Success,
    Failure
}
