package processing;

import app.velmetro.ConfigEntry;
import app.velmetro.ImageCallback;

/** Runs capture requests and reports each to its callback. */
public final class CaptureProcessor {
    public Integer lastRequestId;
    public ConfigEntry lastEntry;

    public void process(Integer requestId, ConfigEntry entry, ImageCallback callback) {
        lastRequestId = requestId;
        lastEntry = entry;
        if (callback != null) {
            callback.onCaptured(requestId, entry);
        }
    }
}
