package logging;

import android.util.Log;

/** Debug log of the camera code. */
public final class CameraLogger {
    /**
     * Always debug level, never filtered by Log.isLoggable, and the tag is passed through
     * unchanged.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
