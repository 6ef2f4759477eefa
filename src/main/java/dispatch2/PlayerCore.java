package dispatch2;

import analytics.EventCollector;

import android.view.Surface;

import media.FrameSize;

/**
 * A player's shared state: its video size, output surface, listeners and analytics.
 */
public class PlayerCore {
    /**
     * Volatile, so a write on one thread is seen by other threads without locking.
     */
    public volatile FrameSize frameSize;
    public volatile Surface surface;
    public final PlayerListeners listeners = new PlayerListeners();
    public final EventCollector eventCollector = new EventCollector();

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
