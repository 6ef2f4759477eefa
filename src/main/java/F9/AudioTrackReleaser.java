package F9;

import android.media.AudioTrack;
import android.os.Handler;
import app.dispatch.DispatchTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Releases audio tracks on a shared executor; pendingReleases counts the releases pending on releaseExecutor, under releaseLock. */
public final class AudioTrackReleaser {
    public static final Object releaseLock = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;

    private AudioTrackReleaser() {
    }

    public static void releaseAudioTrack(AudioTrack track, Tb.AudioTrackReleaseListener listener, Handler handler, AudioTrackConfig config) {
        // Under the lock, creating the executor and counting the release form one step, so two
        // callers never create two executors.
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                // A single thread, so releases run one at a time in submission order.
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleases++;
            releaseExecutor.execute(new DispatchTask(track, listener, handler, config, 1));
        }
    }
}
