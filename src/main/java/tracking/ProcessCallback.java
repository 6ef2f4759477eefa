package tracking;

/**
 * Handles what a view's visibility tracker finds.
 */
public interface ProcessCallback {
    boolean processVisibilityTrackerShown();

    /**
     * Called when the visibility tracker counts the view's impression.
     */
    void processVisibilityTrackerImpression();
}
