package app.activity;

import android.app.Activity;

/** Works on an activity; the caller hands it in. */
public interface ActivityHandler {
    /**
     * The activity comes in with each call.
     */
    void handle(Activity activity);
}
