package restore;

/** The callback a restore task leaves with the work queue. */
public final class RestoreCallback {
    public final Object task;

    /**
     * Keeps the task as given; nothing here runs it.
     */
    public RestoreCallback(Object task) {
        this.task = task;
    }
}
