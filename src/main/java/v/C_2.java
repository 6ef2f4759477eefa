package v;

/** Removes a capture result listener from the camera control. */
public final class C_2 implements Runnable {
    public final int kind;
    public final l control;
    public final K_2 listener;

    public C_2(int kind, l control, K_2 listener) {
        this.kind = kind;
        this.control = control;
        this.listener = listener;
    }

    @Override
    public void run() {
        control.listeners.remove(listener);
    }
}
