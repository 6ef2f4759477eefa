package B;

/** Kind 12 hands the outcome of a click to its completion handler. */
public final class ClickResultTask implements Runnable {
    private final int kind;
    private final yb.ClickResultHandler handler;
    private final boolean opened;

    public ClickResultTask(int kind, yb.ClickResultHandler handler, boolean opened) {
        this.kind = kind;
        this.handler = handler;
        this.opened = opened;
    }

    @Override
    public void run() {
        // The handler runs on whatever thread runs this task, with the value fixed at
        // construction.
        handler.execute(opened);
    }
}
