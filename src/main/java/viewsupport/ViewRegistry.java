package viewsupport;

import android.view.View;
import java.util.WeakHashMap;

/** Animators running on views, kept while their views live. */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> animators = new WeakHashMap<>();

    private ViewRegistry() {}
}
