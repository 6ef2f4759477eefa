package viewutils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers. */
public final class ViewHelper {
    private ViewHelper() {}

    /**
     * Does nothing when the view has no parent or the parent is not a ViewGroup.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
