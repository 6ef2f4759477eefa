package reporting;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public final class ContextUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ContextUtils() {
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
