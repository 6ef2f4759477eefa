package store;

/** The callback a store task leaves with the work queue. */
public final class StoreCallback {
    /**
     * task is kept as a plain Object; its type is not checked here.
     */
    public final Object task;

    public StoreCallback(Object task) {
        this.task = task;
    }
}
