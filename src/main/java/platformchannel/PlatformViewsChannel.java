package platformchannel;

/** The platform views channel; handler does what Dart asks, null until the engine sets it. */
public class PlatformViewsChannel {
    /**
     * Typed as Object, so callers cast it to the handler they expect.
     */
    public Object handler;
}
