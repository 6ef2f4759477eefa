package mraidui;

/** Hears a countdown's progress: percent done, seconds elapsed and seconds in all. */
public interface ProgressListener {
    /**
     * Example: 3 of 5 seconds gone gives elapsedSeconds 3 and totalSeconds 5.
     */
    void onProgress(float percent, int elapsedSeconds, int totalSeconds);
}
