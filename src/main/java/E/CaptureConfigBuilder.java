package E;

import java.util.ArrayList;
import java.util.List;

/** Builds a capture request with its capture callbacks. */
public class CaptureConfigBuilder {
    public final List<v.StillCaptureCallback> callbacks = new ArrayList<>();

    /**
     * Callbacks are kept in the order added; neither duplicates nor null are filtered out.
     */
    public void addCameraCaptureCallback(v.StillCaptureCallback callback) {
        callbacks.add(callback);
    }
}
