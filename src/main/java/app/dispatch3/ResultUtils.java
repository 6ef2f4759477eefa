package app.dispatch3;

import android.util.Log;

import camerax.ReplyError;

import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;

/**
 * Helpers for kotlin.Result values passed around as plain objects.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** A failed Result holding the error. */
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** The reply to the Flutter side for an error: code, message and details. */
    public static List<Object> wrapError(Throwable error) {
        // A ReplyError gives its own code and details. For any other error the code is the class's
        // simple name, which is empty for anonymous classes.
        if (error instanceof ReplyError) {
            ReplyError replyError = (ReplyError) error;
            return Arrays.asList(replyError.code, replyError.getMessage(), replyError.details);
        }
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }

    public static boolean isMainThread() {
        // myLooper is null on a thread without a looper, so that thread counts as not main.
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
