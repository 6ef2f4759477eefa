package tracking;

import factory.ComponentFactory;
import trackers.LifecycleTracker;

/** The app reports foreground and background itself. */
public class ManualLifecycleTracker implements LifecycleTracker {
    public final ComponentFactory factory;
    /**
     * Starts false; nothing here changes it, so the app must set it.
     */
    public boolean active;

    public ManualLifecycleTracker(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
