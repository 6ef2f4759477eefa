package B;

/** Kind 12 hands the outcome of a click to its completion handler. */
public final class a implements Runnable {
    private final int kind;
    private final yb.b_2 handler;
    private final boolean opened;

    public a(int kind, yb.b_2 handler, boolean opened) {
        this.kind = kind;
        this.handler = handler;
        this.opened = opened;
    }

    @Override
    public void run() {
        handler.execute(opened);
    }
}
