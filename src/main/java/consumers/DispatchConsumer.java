package consumers;

import dualrender.DualSurfaceRenderer;

import java.util.function.Consumer;

import render.OutputSurface;
import render.RenderSurface;
import render.SurfaceRenderer;

/**
 * Drops a closed output's surface from its renderer: tag 2 for a SurfaceRenderer, 3 for a
 * DualSurfaceRenderer.
 */
public final class DispatchConsumer implements Consumer<Object> {
    public final int tag;
    public final Object renderer;
    public final OutputSurface output;

    public DispatchConsumer(int tag, Object renderer, OutputSurface output) {
        this.tag = tag;
        this.renderer = renderer;
        this.output = output;
    }

    @Override
    public void accept(Object closed) {
        // Any tag other than 2 takes the dual path, so the tag must match the renderer's type or
        // the cast throws.
        if (tag == 2) {
            SurfaceRenderer single = (SurfaceRenderer) renderer;
            RenderSurface surface = single.outputSurfaces.remove(output);
            // remove returns null when the output was never registered or was already dropped, so
            // a repeated close unregisters nothing.
            if (surface != null) {
                single.glRenderer.unregisterOutputSurface(surface);
            }
        } else {
            DualSurfaceRenderer dual = (DualSurfaceRenderer) renderer;
            RenderSurface surface = dual.outputSurfaces.remove(output);
            if (surface != null) {
                dual.glRenderer.unregisterOutputSurface(surface);
            }
        }
    }
}
