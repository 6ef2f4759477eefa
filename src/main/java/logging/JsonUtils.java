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

    /** True when the text is a JSON object or array. */
    public static boolean isJson(String s) {
        // Null is never JSON. Empty or blank text fails both parses and gives false.
        if (s == null) {
            return false;
        }
        try {
            // An object is tried first; an array is tried only after that parse fails.
            new org.json.JSONObject(s);
            return true;
        } catch (org.json.JSONException e) {
            try {
                new org.json.JSONArray(s);
                return true;
            } catch (org.json.JSONException e2) {
                return false;
            }
        }
    }

    /**
     * Same result as toMap.
     */
    public static java.util.HashMap toHashMap(String s) {
        return toMap(s);
    }

    /** The top-level entries of a JSON object; empty for missing or broken text. */
    public static java.util.HashMap toMap(String s) {
        java.util.HashMap map = new java.util.HashMap();
        if (s == null || s.isEmpty()) {
            return map;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(s);
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep their org.json types: nested objects stay JSONObject, arrays stay
                // JSONArray, and a JSON null becomes JSONObject.NULL.
                map.put(key, json.get(key));
            }
        } catch (org.json.JSONException e) {
            // Any parse failure yields an empty map, never a partial one.
            map.clear();
        }
        return map;
    }

    /** Goes through the logging state once install has set it; until then straight to Logcat. */
    public static void logDebug(String tag, String message, Throwable throwable) {
        // Once logConfig is set, nothing reaches Logcat directly from here. The debug path passes
        // 1 and logError passes 3.
        if (logConfig != null) {
            ((app.core.ObjectHolder) logConfig).log(tag, 1, message, throwable);
            return;
        }
        Log.d(tag, message, throwable);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        logDebug(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable);
    }

    /**
     * Routed like logDebug, but passes 3 and falls back to Log.e.
     */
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
        // Warning level under a fixed tag, with no throwable.
        Log.w("Helpshift", message);
    }
}
