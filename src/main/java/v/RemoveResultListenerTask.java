package v;

/** Removes a capture result listener from the camera control. */
public final class RemoveResultListenerTask implements Runnable {
    public final int kind;
    public final CameraControlImpl control;
    public final ResultListener listener;

    public RemoveResultListenerTask(int kind, CameraControlImpl control, ResultListener listener) {
        this.kind = kind;
        this.control = control;
        this.listener = listener;
    }

    @Override
    public void run() {
        // kind is not read. Removing a listener that is not present does nothing.
        control.listeners.remove(listener);
    }
}
