package app.view;

import android.view.View;

import java.util.WeakHashMap;

/** Values attached to views without holding the views in memory. */
public final class ViewTags {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();

    private ViewTags() {
    }
}
