// Stand-in for the BidMachine SDK's io.bidmachine.AdProcessCallback.
package io.bidmachine;

public interface AdProcessCallback {
    void processLoadSuccess();

    void processFinished();

    void processClosed();

    void processVisibilityTrackerImpression();

    /** Whether the shown event was processed; a callback that tracks no visibility processes none. */
    default boolean processVisibilityTrackerShown() {
        return false;
    }
}
