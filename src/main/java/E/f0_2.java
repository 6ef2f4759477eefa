package E;

/** Reads images from a camera; the camera library hands it in. */
public interface f0_2 {
    Object acquireLatestImage();
}
