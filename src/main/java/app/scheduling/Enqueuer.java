package app.scheduling;

/** Hands newly enqueued work to the scheduler. */
public class Enqueuer {
    public static final String TAG = "EnqueueRunnable";

    public final WorkScheduler scheduler;

    /**
     * The scheduler is fixed at construction and used for every enqueue.
     */
    public Enqueuer(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
