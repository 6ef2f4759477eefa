package logging;

import android.util.Log;

/**
 * Logging helpers that take a tag, a message and an optional throwable.
 */
public final class JsonUtils {

    /** The logging state chosen at install: an app.core.ObjectHolder whose ready flag is on when logging is. */
    public static Object logConfig;

    private JsonUtils() {
    }

    public static boolean isJson(String s) {
        return util.JsonUtils.isJson(s);
    }

    public static java.util.HashMap toHashMap(String s) {
        return util.JsonUtils.toMap(s);
    }

    public static java.util.HashMap toMap(String s) {
        return util.JsonUtils.toMap(s);
    }

    /** Goes through the logging state once install has set it; until then straight to Logcat. */
    public static void logDebug(String tag, String message, Throwable throwable) {
        if (logConfig != null) {
            ((app.core.ObjectHolder) logConfig).log(tag, 1, message, throwable);
            return;
        }
        Log.d(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (logConfig != null) {
            ((app.core.ObjectHolder) logConfig).log(tag, 3, message, throwable);
            return;
        }
        Log.e(tag, message, throwable);
    }

    /** The map as JSON object text. */
    public static String toJsonString(java.util.Map<?, ?> map) {
        return new org.json.JSONObject(map).toString();
    }

    public static void logMessage(String message) {
        Log.w("Helpshift", message);
    }
}
