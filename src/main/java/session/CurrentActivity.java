package session;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity in front, held weakly.
 */
public final class CurrentActivity {
    /**
     * Volatile, so a new reference is seen by every thread; get() may still return null.
     */
    public static volatile WeakReference<Activity> reference = new WeakReference<>(null);

    private CurrentActivity() {
    }
}
