package camera;

/** State shared by a camera's controls. */
public final class ControlState {
    /**
     * Null until a crop region provider is set.
     */
    public Object cropRegionProvider;
}
