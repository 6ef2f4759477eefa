package app.velmetro;

/** A loader that loads media ahead of playback and reports how far it has got. */
public interface SequenceableLoader {
    /** Buffered position in microseconds, Long.MIN_VALUE when fully buffered. */
    long getBufferedPositionUs();

    /** Position of the next load in microseconds, Long.MIN_VALUE when nothing is left to load. */
    long getNextLoadPositionUs();

    /** Loads more when possible; returns whether any progress was made. */
    boolean continueLoading(long positionUs);

    /**
     * Reports a load in progress, which is separate from whether continueLoading made progress.
     */
    boolean isLoading();

    /**
     * positionUs is in microseconds, like every position on this interface.
     */
    void reevaluateBuffer(long positionUs);
}
