package render;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * An output that a renderer draws into; whoever gets its surface is told, on the executor, when
 * the output closes.
 */
public final class OutputSurface {
    public final Surface surface;
    private Executor closeExecutor;
    private Consumer<Object> closeListener;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Only the latest caller's executor and listener are kept; an earlier caller is no longer
     * told.
     */
    public RenderSurface getSurface(Executor executor, Consumer<Object> onClose) {
        closeExecutor = executor;
        closeListener = onClose;
        return new RenderSurface(surface);
    }

    public void close() {
        if (closeListener != null) {
            // Copied to a local so that the posted task uses the listener set at close time.
            // Closing before getSurface does nothing.
            Consumer<Object> listener = closeListener;
            closeExecutor.execute(() -> listener.accept(this));
        }
    }
}
