package splits;

/**
 * Told the window's split info.
 */
public interface SplitCallback {
    /**
     * Receives the split info as Object; implementations cast it to the type they expect.
     */
    void accept(Object splitInfo);
}
