package tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the current activity without holding it in memory.
 */
public final class ActivityTracker {

    /**
     * Static and unsynchronized: the last track call wins, and the activity may be collected at
     * any time.
     */
    public static WeakReference<Activity> activityRef;

    private ActivityTracker() {
    }

    /** True for an http or https address, the only ones a redirect may lead to. */
    public static boolean isAllowedUrl(String url) {
        // url must not be null. The scheme compare ignores case; an address with no scheme gives
        // false.
        String scheme = android.net.Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Whether the tracked activity is still alive and is of the class named. */
    public static boolean isActive(android.content.Context context, String activityName) {
        Activity activity = activityRef == null ? null : activityRef.get();
        // Compares the full class name, so activityName must include the package.
        return activity != null && !activity.isFinishing() && activity.getClass().getName().equals(activityName);
    }

    /** Tracks the activity that view is shown in, if it is shown in one. */
    public static void track(android.view.View view) {
        // A view whose context only wraps an activity, such as a ContextThemeWrapper, is not
        // tracked.
        if (view.getContext() instanceof Activity) {
            activityRef = new WeakReference<>((Activity) view.getContext());
        }
    }

    /**
     * The event task type (held as ordinal + 1) written as IntEnums.eventTaskTypeName writes
     * it; anything else throws, as Enum.valueOf does.
     */
    public static int fromString(String name) {
        // Example: "3" gives 3; "0" or "-1" throws IllegalArgumentException, and non-digits throw
        // NumberFormatException.
        int value = Integer.parseInt(name);
        if (value <= 0) {
            throw new IllegalArgumentException("No event task type " + name);
        }
        return value;
    }

    /** dp to pixels on this device; a missing value is 0. */
    public static float toPixels(android.content.Context context, Number dp) {
        // Example: 10 dp at density 2.0 gives 20 pixels.
        return dp == null ? 0f : dp.floatValue() * context.getResources().getDisplayMetrics().density;
    }
}
