package index;

import segment.SeekPoints;

/** Segment index of a stream: segment numbers, their times, byte ranges and count. */
public interface SeekMap {
    /**
     * Every value named Us is in microseconds; periodDurationUs is passed wherever the answer
     * depends on the period's length.
     */
    long getOffsetAt(long segmentNum, long periodDurationUs);

    long getFirstPosition(long timeUs, long periodDurationUs);

    boolean isSeekable();

    long getDurationUs();

    long getSeekTimeUs(long segmentNum, long periodDurationUs);

    long getSeekTimeUnset(long segmentNum, long nowUs);

    SeekPoints getSeekPoints(long segmentNum);

    long findIndex(long timeUs, long periodDurationUs);

    long getTimeUs(long segmentNum);

    long getDataSize(long periodDurationUs);
}
