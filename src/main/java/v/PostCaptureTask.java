package v;

/** The post-capture step. */
public class PostCaptureTask {
    public final CameraControlImpl control;

    public PostCaptureTask(CameraControlImpl control) {
        this.control = control;
    }
}
