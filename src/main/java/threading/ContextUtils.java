package threading;

import android.os.Handler;
import android.os.Looper;

public final class ContextUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ContextUtils() {
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
