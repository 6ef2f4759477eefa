package frames;

/** Runs an update once per burst of frames: pending is set when it is queued, cleared as it runs. */
public final class FrameUpdater {
    public boolean pending;
    public final Runnable updateRunnable;

    public FrameUpdater(Runnable update) {
        this.updateRunnable = () -> {
            // Cleared before the update runs, so a frame arriving during the update can queue
            // another.
            pending = false;
            update.run();
        };
    }
}
