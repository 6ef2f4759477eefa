package app.dispatch2

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.Clock
import com.google.android.exoplayer2.PlaybackParameters as LegacyPlaybackParameters
import com.google.android.exoplayer2.util.Clock as LegacyClock

/**
 * A clock that runs on its own at the speed of its parameters. parameters is a Media3 PlaybackParameters
 * or, for the older player, an ExoPlayer PlaybackParameters.
 */
class FreeRunningClock private constructor(private val elapsedRealtime: () -> Long, var parameters: Any) {
    private var started = false
    private var baseUs = 0L
    private var baseElapsedMs = 0L

    constructor(clock: Clock) : this({ clock.elapsedRealtime() }, PlaybackParameters.DEFAULT)

    constructor(clock: LegacyClock) : this({ clock.elapsedRealtime() }, LegacyPlaybackParameters.DEFAULT)

    fun start() {
        // A second start keeps the first base, so the position keeps counting from it.
        if (!started) {
            baseElapsedMs = elapsedRealtime()
            started = true
        }
    }

    fun getPositionUs(): Long {
        if (!started) {
            // Before start, the position stays at baseUs.
            return baseUs
        }
        val p = parameters
        // Anything that is not a Media3 PlaybackParameters is cast to the ExoPlayer one, and any
        // other type throws.
        val speed = if (p is PlaybackParameters) p.speed else (p as LegacyPlaybackParameters).speed
        // Milliseconds times 1000 give microseconds, scaled by speed: 500 ms at speed 2 from
        // baseUs 0 gives 1,000,000.
        return baseUs + ((elapsedRealtime() - baseElapsedMs) * 1000 * speed).toLong()
    }

    private fun rebase() {
        if (started) {
            baseUs = getPositionUs()
            baseElapsedMs = elapsedRealtime()
        }
    }

    fun setParameters(params: PlaybackParameters) {
        // Rebase first, so time already played keeps the old speed and only later time uses the
        // new one.
        rebase()
        parameters = params
    }

    fun setLegacyParameters(params: LegacyPlaybackParameters) {
        rebase()
        parameters = params
    }
}
