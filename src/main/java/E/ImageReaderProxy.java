package E;

/** Reads images from a camera; the camera library hands it in. */
public interface ImageReaderProxy {
    /**
     * Returns Object, so callers need their own cast to an image type.
     */
    Object acquireLatestImage();
}
