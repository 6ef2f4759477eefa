package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for an input surface of a size; the surface's user tells the release
 * callback when it is done with it.
 */
public final class CameraSurfaceRequest {
    public final Size resolution;
    public final boolean isPrimary;
    public Surface surface;
    public Executor infoExecutor;
    public Consumer<Object> infoListener;
    public Executor releaseExecutor;
    public Consumer<Object> releaseCallback;

    public CameraSurfaceRequest(Size resolution, boolean isPrimary) {
        this.resolution = resolution;
        this.isPrimary = isPrimary;
    }

    /**
     * A later call replaces both the earlier listener and its executor.
     */
    public void setInfoListener(Executor executor, Consumer<Object> listener) {
        infoExecutor = executor;
        infoListener = listener;
    }

    /**
     * Each call replaces surface, executor and callback together; the callback is meant to run on
     * that executor.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> releaseCallback) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaseCallback = releaseCallback;
    }
}
