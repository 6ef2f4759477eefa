package reporting;

import android.util.Log;

/**
 * Reports a caught throwable to the log; callers go on after it.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.w("ErrorReporter", throwable);
    }
}
