/*
 * Holds the full-screen ad whose process callback receives the visibility impression when run.
 */
package io.bidmachine;

public final class AdObjectVisibilityRunnable extends VisibilityTrackerRunnable {

    public final FullScreenAdObject adObject;

    public AdObjectVisibilityRunnable(FullScreenAdObject adObject) {
        this.adObject = adObject;
    }

}
