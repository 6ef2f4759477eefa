package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.WindowManager;

/**
 * Main-thread handler and small context helpers.
 */
public final class ContextUtils {

    /**
     * Bound to the main looper when the class loads, from whatever thread loads it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ContextUtils() {
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnMain(Runnable task) {
        // On the main thread the task runs before this returns. Elsewhere it runs later, in queue
        // order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /** The display's full size in pixels, system bars included. */
    public static Size getRealSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // The real size includes the areas under the system bars.
        windowManager.getDefaultDisplay().getRealSize(point);
        return new Size(point.x, point.y);
    }
}
