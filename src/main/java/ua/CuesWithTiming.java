package ua;

import java.util.List;

/** Cues with their start time and duration in microseconds. */
public class CuesWithTiming {
    public final List<?> cues;
    public final long startTimeUs;
    /**
     * Times are in microseconds. The cues list is kept as passed, not copied.
     */
    public final long durationUs;

    public CuesWithTiming(List<?> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
