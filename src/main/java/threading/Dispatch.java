package threading;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Posts work to a handler or an executor, and logs what failed.
 */
public final class Dispatch {
    private Dispatch() {
    }

    public static void post(Handler handler, Runnable task) {
        handler.post(task);
    }

    /**
     * The executor picks the thread; a RejectedExecutionException it throws reaches the caller.
     */
    public static void post(Executor executor, Runnable task) {
        executor.execute(task);
    }

    public static void logError(Throwable error) {
        Log.e("Dispatch", "Task failed", error);
    }
}
