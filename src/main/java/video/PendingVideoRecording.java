package video;

import camerax.VideoRecordEventListener;

/** A video recording that is set up and not yet started. */
public class PendingVideoRecording {
    public VideoRecordEventListener listener;

    /** Starts the recording with the listener of its events and returns it. */
    public PendingVideoRecording start(VideoRecordEventListener listener) {
        // Replaces any earlier listener and returns this same object, not a new recording.
        this.listener = listener;
        return this;
    }
}
