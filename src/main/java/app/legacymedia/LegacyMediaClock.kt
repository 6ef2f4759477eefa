package app.legacymedia

import app.legacyplayer.LegacyPlaybackParams

/** The older player's media clock. */
interface LegacyMediaClock {
    fun setLegacyParameters(params: LegacyPlaybackParams)

    fun getLegacyPlaybackParameters(): LegacyPlaybackParams

    fun getPositionUs(): Long
}
