package contexts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity behind a context, else behind the view's context; null when there is none.
 */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static Context resolve(Context context, View view) {
        Activity activity = unwrap(context);
        // The view's context is tried only when the first context leads to no activity.
        if (activity == null && view != null) {
            activity = unwrap(view.getContext());
        }
        return activity;
    }

    private static Activity unwrap(Context context) {
        // Walks the wrapper chain, since an activity may sit several layers deep. A base that is
        // not a wrapper ends the search.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
