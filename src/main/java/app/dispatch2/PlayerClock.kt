package app.dispatch2

import androidx.media3.common.PlaybackParameters

/** A clock that reports the playback position and applies playback parameters. */
interface PlayerClock {
    fun hasSkippedSilence(): Boolean

    fun setParameters(params: PlaybackParameters)

    fun getPlaybackParameters(): PlaybackParameters

    fun getPositionUs(): Long
}
