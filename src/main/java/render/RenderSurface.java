package render;

import android.view.Surface;

/**
 * A surface a renderer draws into.
 */
public final class RenderSurface {
    public final Surface surface;

    /**
     * Keeps the passed Surface object itself, not a copy.
     */
    public RenderSurface(Surface surface) {
        this.surface = surface;
    }
}
