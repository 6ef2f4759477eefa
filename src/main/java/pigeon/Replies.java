package pigeon;

import android.util.Log;
import java.util.Arrays;
import java.util.Collections;

/** Wraps replies to Dart: a success as [result], an error as [class, text, details]. */
public final class Replies {
    private Replies() {}

    public static void success(Object result, Reply reply) {
        // Even a null result is wrapped, so Dart always gets a one-item list.
        reply.reply(Collections.singletonList(result));
    }

    public static void error(Reply reply, Throwable error) {
        // Three items mark an error: simple class name, toString, then the cause and full stack
        // trace in one details string.
        reply.reply(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }
}
