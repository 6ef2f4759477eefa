package camerax;

/** Observes camera states for the Flutter side. */
public class StateObserver {
    public final CameraProxyApis api;

    public StateObserver(CameraProxyApis api) {
        // Fixed at construction; the shared registrar is reached through it.
        this.api = api;
    }
}
