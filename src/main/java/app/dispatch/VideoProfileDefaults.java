package app.dispatch;

import android.util.Range;

/** Shared video defaults. */
public final class VideoProfileDefaults {
    /** Marks a frame-rate range that nobody set. */
    public static final Range<Integer> frameRateUnspecified = new Range<>(0, 0);

    /**
     * Holds constants only and is never instantiated.
     */
    private VideoProfileDefaults() {
    }
}
