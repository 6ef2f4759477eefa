package adcontrol;

/**
 * Drives one ad view's ad; its listener may be unset.
 */
public class AdController {
    /**
     * Volatile, so a listener set on one thread is seen by the next read on another.
     */
    public volatile ControllerListener listener;
}
