package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on a background thread. */
public final class BackgroundTasks {
    /**
     * One daemon thread, so tasks run in the order they are submitted. A pending task does not
     * keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "BackgroundTasks");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundTasks() {}

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * Same as run.
     */
    public static void execute(Runnable task) {
        run(task);
    }
}
