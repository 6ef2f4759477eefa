package Tb;

/** Told when an audio track has been released off the playback thread. */
public interface AudioTrackReleaseListener {
    /**
     * Implementations run on whichever thread runs the release task.
     */
    void onAudioTrackReleased(F9.AudioTrackConfig config);
}
