package adview;

/**
 * An ad view: its one load and its listener.
 */
public class AdView {
    public final LoadState loadState = new LoadState();
    public final String logTag;
    /**
     * Volatile and nullable; the tasks read it once before calling it.
     */
    public volatile AdViewListener listener;

    public AdView(String logTag) {
        this.logTag = logTag;
    }
}
