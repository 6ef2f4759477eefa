package adview;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An ad view's load, which finishes once, loaded or failed.
 */
public final class LoadState {
    private final AtomicBoolean finished = new AtomicBoolean();
    public volatile boolean loaded;

    /** Finishes the load; false when it had already finished. */
    public boolean tryFinish(boolean loaded) {
        // Only the first call sets loaded; later calls return false and change nothing.
        if (!finished.compareAndSet(false, true)) {
            return false;
        }
        this.loaded = loaded;
        return true;
    }
}
