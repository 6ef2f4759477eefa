package app.legacyplayer

/** Playback speed and pitch of the older player. */
data class LegacyPlaybackParams(val speed: Float, val pitch: Float) {
    companion object {
        @JvmField
        val DEFAULT = LegacyPlaybackParams(1f, 1f)
    }
}
