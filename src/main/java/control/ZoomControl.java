package control;

import capture.ZoomValue;

/** Zoom control of a camera: active or not, its zoom state and the zoom value last published. */
public final class ZoomControl {
    public boolean enabled;
    public Object zoomState;
    public Object cropRegionProvider;
    public Object cameraControl;
    public ZoomValue zoomValue;

    /**
     * Only stores the value; nothing is published here, and enabled is not checked.
     */
    public void setZoomValue(ZoomValue zoomValue) {
        this.zoomValue = zoomValue;
    }
}
