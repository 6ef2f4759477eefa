package app.dispatch2

import app.playback.PlaybackParams

/** A clock that reports the playback position and applies playback parameters. */
interface PlayerClock {
    fun hasSkippedSilence(): Boolean

    fun setParameters(params: PlaybackParams)

    fun getPlaybackParameters(): PlaybackParams

    fun getPositionUs(): Long
}
