/*
 * Reports a visibility-tracker impression when run; run casts itself, so instances must be
 * AdObjectVisibilityRunnable.
 */
package io.bidmachine;

public abstract class VisibilityTrackerRunnable implements Runnable {

    @Override
    public final void run() {
        ((AdObjectVisibilityRunnable) this).adObject.getProcessCallback().processVisibilityTrackerImpression();
    }

}
