package app.dispatch;

/**
 * A channel that can be closed once.
 */
public class DispatchChannel {
    /**
     * Volatile, so a close on one thread is seen by readers on others.
     */
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
