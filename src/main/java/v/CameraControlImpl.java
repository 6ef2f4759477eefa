package v;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** The camera control: its executor, its capture result listeners and its capture triggers. */
public class CameraControlImpl {
    public final Executor executor;
    /**
     * A plain HashSet. Adds and removes from different threads need outside ordering, such as
     * running them on executor.
     */
    public final Set<ResultListener> listeners = new HashSet<>();
    public final Trigger preCaptureTrigger = new Trigger();
    public final Trigger postCaptureTrigger = new Trigger();

    public CameraControlImpl(Executor executor) {
        this.executor = executor;
    }

    public void addCaptureResultListener(ResultListener listener) {
        listeners.add(listener);
    }

    /** A capture step that waits for its completer or runs at once. */
    public static class Trigger {
        public g0.Completer pending;
        public int runs;

        public void trigger(g0.Completer completer) {
            // Keeps only the latest completer. An earlier pending one is replaced, not completed.
            pending = completer;
        }

        public void trigger() {
            // Counts the runs that happen at once. pending is left as it is.
            runs++;
        }
    }
}
