package w4;

import com.google.android.exoplayer2.metadata.Metadata;

/** Receives a player's events; each has no effect unless overridden. */
public interface d0_2 {
    default void onMediaMetadataChanged(M_2 metadata) {
    }

    default void onCues(c5.c_2 cues) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onDeviceInfoChanged(g_2 deviceInfo) {
    }
}
