package camera;

import capture.CaptureInfo;

/** The app's screen flash UI, handed in by the app. */
public interface ScreenFlash {
    /**
     * Given the deadline and the capture it serves; the app decides how the UI looks.
     */
    void applyScreenFlashUi(long expirationTimeMillis, CaptureInfo captureInfo);
}
