package app.velmetro;

/** Receives the outcome of one capture request; handed in by the caller. */
public interface ImageCallback {
    /**
     * requestId is boxed, so it may arrive as null.
     */
    void onCaptured(Integer requestId, ConfigEntry entry);
}
