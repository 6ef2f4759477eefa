package adresults;

/**
 * An ad controller's event.
 */
public final class ControllerEvent {
    /**
     * Kept as given; null is not rejected.
     */
    public final String name;

    public ControllerEvent(String name) {
        this.name = name;
    }
}
