package trackers;

/** Tells whether the app is in the foreground. */
public interface LifecycleTracker {
    /**
     * Each implementation reports its own active field.
     */
    boolean isActive();
}
