package app.legacymedia

import com.google.android.exoplayer2.PlaybackParameters

/** The older player's media clock. */
interface LegacyMediaClock {
    fun setLegacyParameters(params: PlaybackParameters)

    fun getLegacyPlaybackParameters(): PlaybackParameters

    fun getPositionUs(): Long
}
