package platform;

import android.os.Handler;
import android.os.Looper;

public final class ContextUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ContextUtils() {
    }
}
