package capture;

/** What a still capture is for; the screen flash UI receives it with its deadline. */
public final class CaptureInfo {
}
