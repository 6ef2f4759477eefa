package processing;

import app.velmetro.ConfigEntry;
import app.velmetro.ImageCallback;

/** Runs capture requests and reports each to its callback. */
public final class CaptureProcessor {
    public void process(Integer requestId, ConfigEntry entry, ImageCallback callback) {
        // A null callback makes the request a no-op.
        if (callback != null) {
            callback.onCaptured(requestId, entry);
        }
    }
}
