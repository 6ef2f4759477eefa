package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread.
 */
public final class ContextUtils {
    /**
     * Cached pool: idle threads are reused and new ones are created as needed, without a fixed
     * bound.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private ContextUtils() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
