package recording;

import android.view.Surface;

import render.RenderSurface;

/**
 * Controls a recorder's input surface.
 */
public class RecorderController {
    public volatile RenderSurface activeSurface;
    public volatile Surface surface;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }

    /**
     * A volatile write, so other threads read the newest surface.
     */
    public void onSurfaceAvailable(Surface surface) {
        this.surface = surface;
    }
}
