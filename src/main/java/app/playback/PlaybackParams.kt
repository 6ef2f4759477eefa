package app.playback

/** Playback speed and pitch. */
data class PlaybackParams(val speed: Float, val pitch: Float) {
    companion object {
        @JvmField
        val DEFAULT = PlaybackParams(1f, 1f)
    }
}
