package F9;

/** Kind 0 tells the listener that the track with config was released. */
public final class s_2 implements Runnable {
    private final int kind;
    private final Tb.g_2 listener;
    private final j_2 config;

    public s_2(int kind, Tb.g_2 listener, j_2 config) {
        this.kind = kind;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        listener.onAudioTrackReleased(config);
    }
}
