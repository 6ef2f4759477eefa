package adcore;

import android.util.Log;

/** Reports errors of the ad core to the log. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {}

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void report(Throwable error) {
        // String.valueOf turns a null message into "null"; a null error itself throws here.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void error(String tag, kotlin.jvm.functions.Function0<String> message) {
        Log.e(tag, message.invoke());
    }
}
