package measurement;

/** Work on a measurement session; kind 1 counts one tick. */
public final class SessionTask implements Runnable {
    public final SessionProxy proxy;
    public final int kind;

    public SessionTask(SessionProxy proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing when run.
        if (kind == 1) {
            proxy.tick();
        }
    }
}
