package audio;

import android.media.AudioRecord;
import audiocallback.AudioStreamCallback;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An AudioRecord read as a stream, with the callback told about silencing. */
public class AudioStream {
    public final AudioRecord audioRecord;
    /**
     * Atomic so that threads can read and flip these flags without locking.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    public AudioStreamCallback callback;
    public Executor callbackExecutor;
    public RecordingCallback recordingCallback;

    public AudioStream(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    /**
     * Call this before touching audioRecord; it throws once released is set.
     */
    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
