package app.dispatch3;

import app.serial.SerialQueue;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in the order they came, on another executor: each task joins the queue
 * and a drain (RunnableDispatcher kind 1) is handed to the executor when none is running.
 */
public final class SerialExecutor extends SerialQueue implements Executor {
    private final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        // The add and the state check share the queue lock, so anything else holding it sees them
        // as one step.
        synchronized (queue) {
            queue.add(task);
            // In state 4 the task only joins the queue and no drain is handed over.
            if (state == 4) {
                return;
            }
        }
        // Handed over outside the lock, so an executor that runs the drain at once does not run it
        // under the lock.
        executor.execute(new RunnableDispatcher(this, 1));
    }
}
