package camerax;

/** Hands analysed images to the Flutter side. */
public class AnalyzerProxy {
    public final CaptureKeyProxyApis api;

    public AnalyzerProxy(CaptureKeyProxyApis api) {
        // Fixed at construction; the shared registrar is reached through it.
        this.api = api;
    }
}
