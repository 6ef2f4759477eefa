package context;

import android.content.Context;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class ApplicationContextKt {

    private ApplicationContextKt() {
    }

    /** The application's context, which outlives any activity that hands it on. */
    public static Context fromContext(Context context) {
        return context.getApplicationContext();
    }
}
