package mraid;

import android.util.Log;

/** MRAID logging. */
public final class MraidLog {
    private MraidLog() {}

    /**
     * Logs at error level; tag and message are passed through unchanged.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
