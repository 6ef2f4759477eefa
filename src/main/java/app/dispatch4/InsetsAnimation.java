package app.dispatch4;

import app.proxy.CacheManager;

/** Told when a window insets animation starts; handed in by the views that follow the insets. */
public interface InsetsAnimation {
    /**
     * A parent's callback is called before those of its children.
     */
    void onStart(CacheManager bounds);
}
