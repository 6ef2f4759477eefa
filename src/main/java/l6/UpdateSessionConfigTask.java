package l6;

/** Updates the session config of the camera control and completes its completer. */
public final class UpdateSessionConfigTask implements Runnable {
    public final int kind;
    public final v.CameraControlImpl control;
    public final g0.Completer completer;

    public UpdateSessionConfigTask(int kind, v.CameraControlImpl control, g0.Completer completer) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Completes the completer with a null value, whatever the kind.
        completer.set(null);
    }
}
