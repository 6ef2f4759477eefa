package metering;

import android.view.Display;
import camera.ServiceHolder;

/** Makes metering points from display coordinates of a camera's preview. */
public class DisplayMeteringPointFactory {
    public final Display display;
    public final ServiceHolder cameraInfo;
    /**
     * Kept exactly as given; no conversion to camera coordinates happens here.
     */
    public final float x;
    public final float y;

    public DisplayMeteringPointFactory(Display display, ServiceHolder cameraInfo, float x, float y) {
        this.display = display;
        this.cameraInfo = cameraInfo;
        this.x = x;
        this.y = y;
    }
}
