package app.audioattrs

import android.media.AudioAttributes

/** The player's audio attributes; toPlatform gives the platform's. */
class AudioAttributesWrapper(val usage: Int, val contentType: Int) {
    fun toPlatform(): Platform =
        Platform(AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build())

    class Platform(val attributes: AudioAttributes)
}
