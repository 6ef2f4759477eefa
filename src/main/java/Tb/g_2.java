package Tb;

/** Told when an audio track has been released off the playback thread. */
public interface g_2 {
    void onAudioTrackReleased(F9.j_2 config);
}
