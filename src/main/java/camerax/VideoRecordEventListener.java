package camerax;

/** Hands video record events to the Flutter side. */
public class VideoRecordEventListener {
    public final CaptureOptionsProxyApis api;

    public VideoRecordEventListener(CaptureOptionsProxyApis api) {
        // Fixed at construction; the shared registrar is reached through it.
        this.api = api;
    }
}
