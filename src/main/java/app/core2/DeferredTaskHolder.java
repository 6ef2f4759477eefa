package app.core2;

import java.util.concurrent.atomic.AtomicBoolean;

/** A task held back until the first pre-draw; triggered is set once it has been scheduled. */
public final class DeferredTaskHolder {
    /**
     * Atomic, so the set-once flag holds across threads.
     */
    public final AtomicBoolean triggered = new AtomicBoolean();
    public final PendingTask task;

    public DeferredTaskHolder(PendingTask task) {
        this.task = task;
    }
}
