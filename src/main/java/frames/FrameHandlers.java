package frames;

import android.os.Handler;
import android.os.Looper;

public final class FrameHandlers {
    /**
     * Built at class load, bound to the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FrameHandlers() {
    }
}
