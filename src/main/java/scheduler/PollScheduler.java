package scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs its task again and again on its executor, periodMs apart. */
public class PollScheduler {
    public final int kind;
    public ScheduledExecutorService executor;
    public Runnable task;
    public long periodMs = 60000;
    public ScheduledFuture<?> future;

    public PollScheduler(int kind) {
        this.kind = kind;
    }

    /**
     * Only the first call schedules; executor and task must be set before it. The first run comes
     * one full period after start.
     */
    public synchronized void start() {
        if (future == null) {
            future = executor.scheduleWithFixedDelay(task, periodMs, periodMs, TimeUnit.MILLISECONDS);
        }
    }
}
