package camera;

/**
 * An output surface has an event for its user.
 */
public final class SurfaceOutputEvent {
    public final Object output;

    public SurfaceOutputEvent(Object output) {
        // The output the event is about; fixed once built.
        this.output = output;
    }
}
