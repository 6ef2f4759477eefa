package app.lifecycle;

import android.app.Application;

/** Follows the app's activities; handed in by the SDK part that registered it. */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
