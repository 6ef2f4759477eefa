package mraid;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** MRAID view helpers. */
public final class MraidUtils {
    private MraidUtils() {}

    /**
     * The activity's content view, else the content view above view, else view's root. A view
     * that is not attached has no root above it: null.
     */
    public static View findRootView(Context context, View view) {
        View root = null;
        if (context instanceof Activity) {
            // If this yields null, the view's own root is tried next.
            root = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (root == null && view != null && view.getRootView() != view) {
            View top = view.getRootView();
            root = top.findViewById(android.R.id.content);
            if (root == null) {
                // A root without a content frame is used as it is.
                root = top;
            }
        }
        return root;
    }
}
