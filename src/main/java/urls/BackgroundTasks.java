package urls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs URL work off the main thread.
 */
public final class BackgroundTasks {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundTasks() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
