package ads;

import java.util.concurrent.atomic.AtomicBoolean;

import adtypes.LoadType;
import render.AdRenderer;

/** One ad being loaded and shown: its renderer, how it loads, and whether it was shown and finished. */
public class AdLayer {
    public final LoadType loadType;
    public AdRenderer renderer;
    /**
     * Atomic, so compareAndSet lets exactly one caller act on showing or finishing.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public AdLayer(LoadType loadType) {
        this.loadType = loadType;
    }
}
