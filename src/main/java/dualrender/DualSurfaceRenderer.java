package dualrender;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import render.GlRenderer;
import render.OutputSurface;
import render.RenderSurface;

/**
 * A renderer of two camera inputs, primary and secondary, into shared outputs; it draws when the
 * secondary input has a frame.
 */
public class DualSurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final Map<OutputSurface, RenderSurface> outputSurfaces = new HashMap<>();
    public Executor glExecutor;
    public Handler glHandler;
    public GlRenderer glRenderer;
    /**
     * Input surfaces still held; each release callback lowers this count by one.
     */
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int framesAvailable;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // A plain increment, not atomic, so it is only accurate if frame callbacks arrive on one
        // thread.
        framesAvailable++;
    }
}
