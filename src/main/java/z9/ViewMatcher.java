package z9;

import android.view.View;

/** Tells whether a view matches. */
public interface ViewMatcher {
    /**
     * Answers for the single view given; callers decide what to do with a match.
     */
    boolean matches(View view);
}
