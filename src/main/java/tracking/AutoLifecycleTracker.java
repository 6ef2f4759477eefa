package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import factory.ComponentFactory;
import lifecycle.AppState;
import trackers.LifecycleTracker;

/** Follows the app's activities: active, and the app in the foreground, while at least one of them is started. */
public class AutoLifecycleTracker implements LifecycleTracker, Application.ActivityLifecycleCallbacks {
    public final ComponentFactory factory;
    public boolean active;
    /**
     * Count of activities started and not yet stopped; never below 0.
     */
    public int started;

    public AutoLifecycleTracker(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted, not just flagged, so stopping one of two started activities keeps the app
        // active.
        started++;
        active = true;
        AppState.current.inBackground = false;
    }

    /** When the last started activity stops, the app is in the background and the factory is told. */
    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0 so a stop with no matching start cannot go negative; e.g. 1 goes to 0 and
        // the app goes to the background.
        started = Math.max(0, started - 1);
        active = started > 0;
        // The factory is told each time the count reaches 0.
        if (!active) {
            AppState.current.inBackground = true;
            factory.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
