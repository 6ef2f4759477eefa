package app.audio

import android.content.Context
import android.media.AudioManager

/** System audio services. */
object AudioServices {
    /**
     * Null when the context has no audio service.
     */
    @JvmStatic
    fun audioManager(context: Context): AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
}
