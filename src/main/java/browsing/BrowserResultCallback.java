package browsing;

import webclick.BrowserParams;

/**
 * Learns whether opening a URL worked; the tag tells the route: 0 direct, 1 external, 2 fallback.
 */
public final class BrowserResultCallback {
    public final BrowserParams params;
    public final int tag;
    /**
     * Null until onResult runs; volatile so other threads see the stored result.
     */
    public volatile Boolean opened;

    public BrowserResultCallback(BrowserParams params, int tag) {
        this.params = params;
        this.tag = tag;
    }

    public void onResult(boolean opened) {
        this.opened = opened;
    }
}
