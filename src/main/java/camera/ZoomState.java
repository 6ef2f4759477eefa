package camera;

/** The zoom ratio that a camera currently applies. */
public final class ZoomState {
    /**
     * Starts at 1.0, the unzoomed ratio, until setZoomRatio changes it.
     */
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }
}
