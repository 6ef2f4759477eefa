package encoder;

/**
 * A video encoder's session; released once.
 */
public class EncoderSession {
    /**
     * Volatile, so a release on one thread is seen by the others.
     */
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
