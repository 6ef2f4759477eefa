package playerlog;

import android.util.Log;

/**
 * The player code's log.
 */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        // The throwable is passed on, so Log.e appends its stack trace.
        Log.e(tag, message, error);
    }
}
