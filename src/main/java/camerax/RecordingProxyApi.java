package camerax;

import video.PendingVideoRecording;

/** Starts video recordings for the Flutter side. */
public class RecordingProxyApi {
    public Object start(PendingVideoRecording pending, VideoRecordEventListener listener) {
        // Whatever pending.start returns is handed back unchanged.
        return pending.start(listener);
    }
}
