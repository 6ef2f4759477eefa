package actionbar;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a toolbar; menu panels are reported to the window callback. */
public class ToolbarActionBar {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback windowCallback) {
        // The toolbar is wrapped once here; the final wrapper is never replaced.
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /** The toolbar that draws the bar. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
