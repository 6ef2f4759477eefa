package render;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The GL side of a renderer: its thread, textures and output surfaces.
 */
public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public volatile Thread glThread;
    public int externalTextureId;
    public int primaryTextureId;
    public int secondaryTextureId;
    public Object callbackTarget;
    public final List<RenderSurface> outputSurfaces = new ArrayList<>();

    public void registerOutputSurface(RenderSurface surface) {
        // Duplicates are kept; a surface registered twice needs two unregisters to leave the list.
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(RenderSurface surface) {
        // Removes one entry matched by equals; an absent surface leaves the list unchanged.
        outputSurfaces.remove(surface);
    }
}
