package tracking;

import android.util.Log;

/**
 * A tagged logger for the tracking classes.
 */
public final class TrackingLog {

    private final String tag;

    public TrackingLog(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    /**
     * String.format uses the default locale. It throws IllegalFormatException when the args don't
     * fit the format, so logging itself can fail.
     */
    public void debugFormat(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void errorFormat(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public void errorWithCause(String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
