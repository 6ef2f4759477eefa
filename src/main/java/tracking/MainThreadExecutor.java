package tracking;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public final class MainThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        // Always posts, even on the main thread, so the task runs after the current work.
        HANDLER.post(task);
    }
}
