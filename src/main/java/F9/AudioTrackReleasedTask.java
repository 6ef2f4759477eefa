package F9;

/** Kind 0 tells the listener that the track with config was released. */
public final class AudioTrackReleasedTask implements Runnable {
    private final int kind;
    private final Tb.AudioTrackReleaseListener listener;
    private final AudioTrackConfig config;

    public AudioTrackReleasedTask(int kind, Tb.AudioTrackReleaseListener listener, AudioTrackConfig config) {
        this.kind = kind;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        // Calls the listener on the thread that runs this task, with the config given at
        // construction.
        listener.onAudioTrackReleased(config);
    }
}
