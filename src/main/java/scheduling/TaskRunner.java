package scheduling;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public final class TaskRunner {
    /**
     * Bound to the main looper, so tasks run on the UI thread whoever posts them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    /**
     * Drops only pending posts of this same Runnable instance.
     */
    public static void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
