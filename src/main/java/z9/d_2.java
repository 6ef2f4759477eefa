package z9;

import android.view.View;

/** Tells whether a view matches. */
public interface d_2 {
    boolean a(View view);
}
