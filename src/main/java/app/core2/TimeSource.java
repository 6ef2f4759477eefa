package app.core2;

import java.util.concurrent.TimeUnit;

/**
 * The monotonic clock, in microseconds.
 */
public final class TimeSource {
    private TimeSource() {
    }

    public static long now() {
        // Not wall time: only the difference between two calls means anything.
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }
}
