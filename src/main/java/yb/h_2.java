package yb;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class h_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private h_2() {
    }

    public static void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
