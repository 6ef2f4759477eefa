package app.workutils;

/** Something held while a task runs and released after it. */
public interface CloseableHandle {
    /**
     * Called once the task is done, however it ended.
     */
    void release();
}
