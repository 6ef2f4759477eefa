package playback;

/** The subscription a task leaves with a seek signal source. */
public final class SeekCallback {
    /**
     * Typed as Object, so callers cast it back to the task.
     */
    public final Object task;

    public SeekCallback(Object task) {
        this.task = task;
    }
}
