package handlers;

/**
 * Takes a result.
 */
public interface ResultConsumer {
    /**
     * The result is untyped, so implementers cast it to what they expect.
     */
    void accept(Object result);
}
