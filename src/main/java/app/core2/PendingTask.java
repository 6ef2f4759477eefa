package app.core2;

/** Work that runs once after the first draw. */
public final class PendingTask implements Runnable {
    public final Runnable work;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        // Runs the work on the caller's thread and does not catch its errors.
        work.run();
    }
}
