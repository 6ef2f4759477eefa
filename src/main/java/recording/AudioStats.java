package recording;

/**
 * The latest audio amplitude of a recording.
 */
public final class AudioStats {
    /**
     * Volatile, so a read on another thread sees the amplitude written last.
     */
    public volatile double amplitude;
}
