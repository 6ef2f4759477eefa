package v;

/** The zero-shutter-lag control, keeping the latest camera images. */
public class ZslControl {
    /**
     * Holds at most 3 images. Each newer one drops the oldest.
     */
    public final ImageRingBuffer imageRingBuffer = new ImageRingBuffer(3);
}
