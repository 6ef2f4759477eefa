package tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.ExpirationHandler;
import io.bidmachine.WeakListenerTask;

/**
 * A cancellable expiration task. Like VisibilityTrackerRunnable, run casts this to its only
 * subclass, WeakListenerTask.
 */
public abstract class TaskHolder implements Runnable {

    public final AtomicBoolean cancelled = new AtomicBoolean();

    @Override
    public void run() {
        // Setting cancelled before run makes run do nothing.
        if (cancelled.get()) {
            return;
        }
        // Any other subclass makes this cast throw; a cleared listener means there is no one to
        // tell.
        ExpirationHandler.Listener listener = ((WeakListenerTask) this).listenerRef.get();
        if (listener != null) {
            listener.onExpired();
        }
    }
}
