package app.dispatch2

import app.legacymedia.LegacyClock
import app.legacyplayer.LegacyPlaybackParams
import app.mediautil.ClockSource
import app.playback.PlaybackParams

/**
 * A clock that runs on its own at the speed of its parameters. parameters is a PlaybackParams or,
 * for the older player, a LegacyPlaybackParams.
 */
class FreeRunningClock private constructor(private val elapsedRealtime: () -> Long, var parameters: Any) {
    private var started = false
    private var baseUs = 0L
    private var baseElapsedMs = 0L

    constructor(clock: ClockSource) : this({ clock.elapsedRealtime() }, PlaybackParams.DEFAULT)

    constructor(clock: LegacyClock) : this({ clock.elapsedRealtime() }, LegacyPlaybackParams.DEFAULT)

    fun start() {
        if (!started) {
            baseElapsedMs = elapsedRealtime()
            started = true
        }
    }

    fun getPositionUs(): Long {
        if (!started) {
            return baseUs
        }
        val p = parameters
        val speed = if (p is PlaybackParams) p.speed else (p as LegacyPlaybackParams).speed
        return baseUs + ((elapsedRealtime() - baseElapsedMs) * 1000 * speed).toLong()
    }

    private fun rebase() {
        if (started) {
            baseUs = getPositionUs()
            baseElapsedMs = elapsedRealtime()
        }
    }

    fun setParameters(params: PlaybackParams) {
        rebase()
        parameters = params
    }

    fun setLegacyParameters(params: LegacyPlaybackParams) {
        rebase()
        parameters = params
    }
}
