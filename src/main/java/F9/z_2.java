package F9;

import android.media.AudioTrack;
import android.os.Handler;
import app.dispatch.DispatchTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Releases audio tracks on a shared executor; l0 counts the releases pending on k0_3, under j0. */
public final class z_2 {
    public static final Object j0 = new Object();
    public static int l0;
    public static ExecutorService k0_3;

    private z_2() {
    }

    public static void releaseAudioTrack(AudioTrack track, Tb.g_2 listener, Handler handler, j_2 config) {
        synchronized (j0) {
            if (k0_3 == null) {
                k0_3 = Executors.newSingleThreadExecutor();
            }
            l0++;
            k0_3.execute(new DispatchTask(track, listener, handler, config, 1));
        }
    }
}
