package threads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: at once when already there, else posted.
 */
public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    public static void run(Runnable task) {
        // On the main thread the task runs before run returns; elsewhere it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
