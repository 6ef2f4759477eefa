package autoscroll;

/**
 * Ramps a scroll speed up from start and down after a stop: valueAt gives 0 to 0.5 over the
 * ramp-up, then from 1 - stopValue up to 1 over the ramp-down after stopTime.
 */
public final class RampScroller {
    public long startTime = Long.MIN_VALUE;
    /** -1 while no stop is requested. */
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public int rampUpDuration;
    public int rampDownDuration;
    /** Pixels per millisecond at full speed. */
    public float velocity;

    public RampScroller(int rampUpDuration, int rampDownDuration, float velocity) {
        this.rampUpDuration = rampUpDuration;
        this.rampDownDuration = rampDownDuration;
        this.velocity = velocity;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        // The value climbs linearly up to 0.5; for example, 250 ms into a 500 ms ramp gives 0.25.
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * clamp((time - startTime) / (float) rampUpDuration);
        }
        // With stopValue 0.4, this gives 0.6 at stopTime and rises to 1 after rampDownDuration.
        return (1 - stopValue) + stopValue * clamp((time - stopTime) / (float) rampDownDuration);
    }
}
