package camera;

import android.graphics.Rect;

import futures.FutureCompleter;

/** The sensor's crop region, narrowed by the zoom ratio. */
public final class CropRegionProvider {
    public final Rect sensorRect;
    public Rect cropRegion;
    public FutureCompleter pendingZoom;

    public CropRegionProvider(Rect sensorRect) {
        this.sensorRect = sensorRect;
        // A copy, so changing cropRegion never changes sensorRect.
        this.cropRegion = new Rect(sensorRect);
    }

    public Rect getCropRegion() {
        return cropRegion;
    }

    /** Centres a crop region of 1/ratio of the sensor; the completer waits for the repeating request. */
    public void applyZoom(float ratio, FutureCompleter completer) {
        // Sensor (0,0,4000,3000) at ratio 2 gives 2000 by 1500 at (1000,750), that is
        // (1000,750,3000,2250).
        int width = (int) (sensorRect.width() / ratio);
        int height = (int) (sensorRect.height() / ratio);
        int left = sensorRect.left + (sensorRect.width() - width) / 2;
        int top = sensorRect.top + (sensorRect.height() - height) / 2;
        cropRegion = new Rect(left, top, left + width, top + height);
        // The earlier waiting zoom fails, so only the latest completer waits and each gets one
        // outcome.
        if (pendingZoom != null) {
            pendingZoom.completeExceptionally(new IllegalStateException("Cancelled by another zoom request"));
        }
        pendingZoom = completer;
    }
}
