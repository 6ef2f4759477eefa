package handlers;

/** The subscription a task leaves with a signal source. */
public final class SignalCallback {
    public final Object task;

    /**
     * Holds only the task; the object itself is what the source keeps.
     */
    public SignalCallback(Object task) {
        this.task = task;
    }
}
