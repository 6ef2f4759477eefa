package audiosource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The audio stream an input reads; released once, on its executor.
 */
public final class AudioStream {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public volatile boolean closed;

    public AudioStream(Executor executor) {
        this.executor = executor;
    }

    /**
     * This only sets closed and leaves the released flag untouched.
     */
    public void close() {
        closed = true;
    }
}
