package surface;

import android.hardware.camera2.CameraCaptureSession;

/** Passes a capture session's callbacks on to its listener. */
public final class SurfaceCallback {
    /**
     * The listener is stored as given and not checked for null.
     */
    public final CameraCaptureSession.StateCallback listener;

    public SurfaceCallback(CameraCaptureSession.StateCallback listener) {
        this.listener = listener;
    }
}
