package player;

import androidx.media3.common.Metadata;
import cues.CueBatch;

/** Receives a player's events; each has no effect unless overridden. */
public interface PlayerListener {
    default void onMediaMetadataChanged(AdvertisingIdProvider metadata) {
    }

    default void onTrackSelectionParametersChanged(WebViewClientHost parameters) {
    }

    default void onCues(CueBatch cues) {
    }

    default void onMetadata(Metadata metadata) {
    }
}
