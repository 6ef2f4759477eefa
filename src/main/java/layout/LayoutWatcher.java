package layout;

import java.util.concurrent.atomic.AtomicBoolean;

/** Runs a refresh once per burst of layouts: scheduled is set when it is queued, cleared as it runs. */
public final class LayoutWatcher {
    public final AtomicBoolean scheduled = new AtomicBoolean();
    public final Runnable refreshAction;

    public LayoutWatcher(Runnable refresh) {
        this.refreshAction = () -> {
            // Cleared before the refresh runs, so a layout during the refresh queues another.
            scheduled.set(false);
            refresh.run();
        };
    }
}
