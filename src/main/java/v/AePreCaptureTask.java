package v;

/** The auto-exposure pre-capture step. */
public class AePreCaptureTask {
    public final CameraControlImpl control;
    /**
     * Each task gets its own State, with triggered false.
     */
    public final State state = new State();

    public AePreCaptureTask(CameraControlImpl control) {
        this.control = control;
    }

    /** Whether the pre-capture was triggered. */
    public static class State {
        public boolean triggered;
    }
}
