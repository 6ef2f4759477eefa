package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/**
 * Frees a camera input's texture and surface once the camera is done with them.
 */
public final class SurfaceReleaseCallback implements Consumer<Object> {
    public final SurfaceRenderer renderer;
    public final Object request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(SurfaceRenderer renderer, Object request, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // The listener is cleared first so that no frame callback reaches the renderer for a
        // released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Drops the renderer's count of open inputs by one on each call.
        renderer.inputSurfaceCount--;
    }
}
