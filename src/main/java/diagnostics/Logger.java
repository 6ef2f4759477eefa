package diagnostics;

import android.util.Log;

/** Logs errors under a tag. */
public final class Logger {
    private Logger() {}

    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
