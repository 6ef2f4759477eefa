package functional;

/**
 * Takes an error.
 */
public interface ErrorConsumer {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void accept(Throwable error);
}
