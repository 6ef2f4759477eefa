package l6;

/** Updates the session config of the camera control and completes its completer. */
public final class d_2 implements Runnable {
    public final int kind;
    public final v.l control;
    public final g0.Completer completer;

    public d_2(int kind, v.l control, g0.Completer completer) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
