package callbacks;

/** Runs with a value. */
public interface ValueAction {
    /**
     * Receives one value per call; what it does is up to the implementation.
     */
    void execute(Object value);
}
