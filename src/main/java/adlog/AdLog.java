package adlog;

import android.util.Log;

/**
 * The ad views' log; a message is formatted with its arguments, at error level when flagged.
 */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String format, boolean error, Object... args) {
        // Formatting runs even when the level is off; arguments that don't match the format throw.
        String message = String.format(format, args);
        if (error) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
