package render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Renders into a surface built on a SurfaceTexture and shares it with the players it serves; on
 * the GL side it takes camera input surfaces and draws into output surfaces.
 */
public class SurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public volatile SurfaceTexture texture;
    public volatile Surface surface;
    /**
     * Copy-on-write, so iterating the handles is not disturbed by adds or removes that happen
     * meanwhile.
     */
    public final CopyOnWriteArrayList<Object> playerHandles = new CopyOnWriteArrayList<>();
    public final List<PendingTask> pendingTasks = new ArrayList<>();
    public final Map<OutputSurface, RenderSurface> outputSurfaces = new HashMap<>();
    public Executor glExecutor;
    public Handler glHandler;
    public GlRenderer glRenderer;
    /**
     * Lowered by SurfaceReleaseCallback once an input's texture and surface are released.
     */
    public int inputSurfaceCount;
    public int framesAvailable;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Counts calls only; the frame itself is not read here.
        framesAvailable++;
    }
}
