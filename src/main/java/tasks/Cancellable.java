package tasks;

public interface Cancellable {
    /**
     * What cancel stops, and whether a second call is allowed, is up to the implementation.
     */
    void cancel();
}
