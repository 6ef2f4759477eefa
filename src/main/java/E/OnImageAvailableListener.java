package E;

/** Told when an image reader has an image. */
public interface OnImageAvailableListener {
    /**
     * The reader is passed, not an image; fetching one is left to the listener.
     */
    void onImageAvailable(ImageReaderProxy imageReader);
}
