package app.legacyaudio

import android.media.AudioAttributes

/** The older player's audio attributes; toPlatform gives the platform's. */
class LegacyAudioAttributesWrapper(val usage: Int, val contentType: Int) {
    fun toPlatform(): Platform =
        Platform(AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build())

    class Platform(val attributes: AudioAttributes)
}
