package executors;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the executor it wraps.
 */
public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Adds nothing of its own: threading and rejection belong to the wrapped executor.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
