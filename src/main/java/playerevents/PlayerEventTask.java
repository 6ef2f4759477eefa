package playerevents;

import analytics.EventInfo;

import android.util.Log;

/**
 * One analytics event to hand on; kind 11 is video disabled, with the decoder counters.
 */
public final class PlayerEventTask implements Runnable {
    public final EventInfo info;
    public final Object payload;
    public final int kind;

    public PlayerEventTask(EventInfo info, Object payload, int kind) {
        this.info = info;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only logs: of info just realtimeMs is read, and payload is kept but not read here.
        Log.d("PlayerEvent", "event " + kind + " at " + info.realtimeMs);
    }
}
