package app;

import android.content.Context;

/** The application context, set at start. */
public final class ContextHolder {

    /**
     * Null until it is set at start; an earlier read gets null.
     */
    public static Context context;

    private ContextHolder() {
    }
}
