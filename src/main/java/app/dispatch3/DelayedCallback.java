package app.dispatch3;

import java.util.concurrent.atomic.AtomicReference;

/** A callback posted with a delay; pending holds the task to run, taken at most once. */
public final class DelayedCallback implements Runnable {
    public final AtomicReference<Runnable> pending;

    public DelayedCallback(Runnable task) {
        this.pending = new AtomicReference<>(task);
    }

    @Override
    public void run() {
        // getAndSet takes the task atomically, so it runs at most once. If pending was cleared
        // first, nothing runs.
        Runnable task = pending.getAndSet(null);
        if (task != null) {
            task.run();
        }
    }
}
