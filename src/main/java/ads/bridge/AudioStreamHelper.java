package ads.bridge;

import android.media.AudioManager;

/**
 * Reads the music stream's volume bounds.
 */
public final class AudioStreamHelper {

    private AudioStreamHelper() {
    }

    public static int getStreamMinVolume(AudioManager audioManager) {
        // Calls a platform method that exists only from API 28.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
