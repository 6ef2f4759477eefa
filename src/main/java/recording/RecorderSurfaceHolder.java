package recording;

/**
 * Hands a renderer's surface to the recorder.
 */
public final class RecorderSurfaceHolder {
    /**
     * Set once in the constructor; the holder never changes its recorder.
     */
    public final RecorderController recorder;

    public RecorderSurfaceHolder(RecorderController recorder) {
        this.recorder = recorder;
    }
}
