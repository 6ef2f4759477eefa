package app.dispatch4;

import android.view.WindowInsets;

/** The window insets handed to a view. */
public class WindowInsetsSnapshot {
    public final WindowInsets insets;

    /**
     * Holds the platform insets as given.
     */
    public WindowInsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }
}
