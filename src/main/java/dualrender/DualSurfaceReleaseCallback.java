package dualrender;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/**
 * Frees one input's texture and surface of a dual renderer.
 */
public final class DualSurfaceReleaseCallback implements Consumer<Object> {
    public final DualSurfaceRenderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualSurfaceReleaseCallback(DualSurfaceRenderer renderer, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // Clears the listener before release, so no frame callback reaches a released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Lowers the count by one for each released input, whatever the result.
        renderer.inputSurfaceCount--;
    }
}
