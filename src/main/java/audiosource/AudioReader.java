package audiosource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads audio in a loop until it is stopped.
 */
public final class AudioReader {
    /**
     * Starts false; it is atomic so another thread can stop the loop.
     */
    public final AtomicBoolean stopped = new AtomicBoolean();
}
