package audiosource;

/**
 * Work on an audio stream; kind 3 closes it.
 */
public final class AudioStreamTask implements Runnable {
    public final AudioStream stream;
    public final int kind;

    public AudioStreamTask(AudioStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing; only kind 3 closes the stream.
        if (kind == 3) {
            stream.close();
        }
    }
}
