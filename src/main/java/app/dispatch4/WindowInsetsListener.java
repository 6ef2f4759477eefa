package app.dispatch4;

import android.view.View;

/** Applies window insets to a view and returns the insets left. */
public interface WindowInsetsListener {
    WindowInsetsSnapshot applyInsets(View view, WindowInsetsSnapshot insets);
}
