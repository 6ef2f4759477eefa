package handlers;

/** Told when work completes. */
public interface CompletionHandler {
    /**
     * The result is untyped; its meaning depends on the work done.
     */
    void onComplete(Object result);
}
