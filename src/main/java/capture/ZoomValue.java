package capture;

import camera.ZoomState;

/** An unchanging copy of a zoom state. */
public final class ZoomValue {
    public final float zoomRatio;

    public ZoomValue(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public static ZoomValue fromZoomState(ZoomState state) {
        // Reads the ratio once; later changes to the state do not show.
        return new ZoomValue(state.zoomRatio);
    }
}
