package mraidui;

import android.view.ViewGroup;
import android.view.ViewParent;

/** Layout helpers of the MRAID UI. */
public final class LayoutUtils {
    private LayoutUtils() {}

    /** Removes view from its parent, if it has one. */
    public static void detach(ViewGroup view) {
        ViewParent parent = view.getParent();
        // With no parent, or one that is not a ViewGroup, the view is left where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
