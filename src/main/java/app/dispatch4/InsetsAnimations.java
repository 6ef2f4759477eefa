package app.dispatch4;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import app.proxy.CacheManager;

/** The insets animation callbacks set on views, and their dispatch down the view tree. */
public final class InsetsAnimations {
    /**
     * Weak keys: a view that is otherwise unreachable drops out together with its callback. The
     * map is not synchronized.
     */
    public static final Map<View, InsetsAnimation> callbacks = new WeakHashMap<>();

    private InsetsAnimations() {
    }

    /** Tells the view and every view below it that has a callback that the animation starts. */
    public static void dispatchStart(View view, CacheManager bounds) {
        InsetsAnimation callback = callbacks.get(view);
        if (callback != null) {
            callback.onStart(bounds);
        }
        // Depth first: each child and all views below it are done before the next child.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), bounds);
            }
        }
    }
}
