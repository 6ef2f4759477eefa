package core;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThread() {}
}
