package cameralog;

import android.util.Log;

/**
 * The camera code's log.
 */
public final class CameraLog {
    /**
     * Private, so the class serves only through its static methods.
     */
    private CameraLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
