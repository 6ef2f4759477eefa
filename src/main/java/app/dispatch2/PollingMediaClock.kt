/*
 * Serves five unrelated roles, selected by mode and fixed per constructor. Modes 0 and 4 are a
 * current or legacy playback clock that switches between a free-running clock in owner and a
 * renderer clock in sink. Mode 1 is a poll scheduler with exponential backoff, and mode 2 only
 * holds a context. Mode 3 is an HTTP exchange that wraps a WireCodec's request and response
 * streams. In that role every I/O failure goes through recordFailure, which sets stopped and
 * updates the connection's health counters under its lock. Because the other fields change meaning
 * with the mode, each method only works on instances built by its matching constructor.
 */
package app.dispatch2

import android.content.Context
import app.crashreport.ConfigHolder
import app.dispatch3.RunnableDispatcher
import app.http.CertificateHolder
import app.http.HttpCall
import app.http.RequestBodySink
import app.http.ResponseBodySource
import app.http.RouteFinder
import app.http2.ConnectionShutdownError
import app.http2.StreamResetError
import app.httpcodec.WireCodec
import app.httpmodel.HttpRequest
import app.httpmodel.HttpResponse
import app.httpmodel.HttpResponseBody
import app.httpmodel.HttpResponseBuilder
import com.google.android.exoplayer2.util.Clock as LegacyClock
import app.legacymedia.LegacyMediaClock
import app.legacyplayer.LegacyClockListener
import com.google.android.exoplayer2.PlaybackParameters as LegacyPlaybackParameters
import logging.JsonUtils
import androidx.media3.common.util.Clock
import androidx.media3.common.PlaybackParameters
import app.polling.BackoffState
import app.safety.SafeRunnable
import user.storage.PollingConfig
import okio.buffer
import java.io.IOException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PollingMediaClock : PlayerClock, LegacyMediaClock, PollingTask {
    /**
     * Only getPositionUs reads this; it treats every non-zero value as the legacy clock.
     */
    val mode: Int
    val owner: Any?
    var sink: Any? = null
    var source: Any? = null
    var executor: Any? = null
    /**
     * When true, clock reads use the free-running clock in owner. In the HTTP role it holds the
     * flag passed to prepareRequest.
     */
    var useLocalClock: Boolean = false
    /**
     * Set by recordFailure and checked by schedulePoll; once true, no further poll is scheduled.
     */
    var stopped: Boolean = false
    /**
     * ConfigHolder and userStorage expose owner and sink under PollingTask's names.
     */
    override val configHolder: Any? get() = owner
    override val userStorage: Any? get() = sink

    override fun deliver(status: Int) = schedulePoll(status)

    /**
     * Reports false while the free-running clock is in use; otherwise the renderer clock is asked.
     */
    override fun hasSkippedSilence(): Boolean {
        if (useLocalClock) {
            return false
        }
        return (sink as PlayerClock).hasSkippedSilence()
    }

    /**
     * The renderer clock may adjust the requested parameters. Whatever it reports back is applied
     * to the free-running clock, so both hold the same parameters.
     */
    override fun setParameters(params: PlaybackParameters) {
        var applied = params
        val rendererClock = sink as PlayerClock?
        if (rendererClock != null) {
            rendererClock.setParameters(params)
            applied = rendererClock.getPlaybackParameters()
        }
        (owner as FreeRunningClock).setParameters(applied)
    }


    /**
     * Legacy counterpart of setParameters, with the same read-back step.
     */
    override fun setLegacyParameters(params: LegacyPlaybackParameters) {
        var applied = params
        val rendererClock = sink as LegacyMediaClock?
        if (rendererClock != null) {
            rendererClock.setLegacyParameters(params)
            applied = rendererClock.getLegacyPlaybackParameters()
        }
        (owner as FreeRunningClock).setLegacyParameters(applied)
    }


    /**
     * The failure is recorded before the call is told.
     */
    fun finishCall(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            recordFailure(e)
        }
        // The flags go to messageDone as requestDone then responseDone, the reverse of this
        // method's parameter order.
        return (owner as HttpCall).messageDone(this, requestDone, responseDone, e)
    }


    /**
     * Stores c in useLocalClock and requires a request body. The returned sink receives the body's
     * content length alongside the codec's sink.
     */
    fun prepareRequest(request: HttpRequest, c: Boolean): RequestBodySink {
        useLocalClock = c
        val contentLength = request.body!!.contentLength()
        val requestSink = (source as WireCodec).createRequestBody(request, contentLength)
        return RequestBodySink(this, requestSink, contentLength)
    }

    /**
     * Only failures while opening the body are recorded here, then rethrown. The body is returned
     * buffered, with the codec's reported length.
     */
    fun interceptResponse(response: HttpResponse): HttpResponseBody {
        val codec = source as WireCodec
        try {
            val contentType = response.headers.get("Content-Type")
            val c = codec.reportedContentLength(response)
            val bodySource = ResponseBodySource(this, codec.openResponseBodySource(response), c)

            return HttpResponseBody(contentType, c, bodySource.buffer(), 1)
        } catch (e: IOException) {
            recordFailure(e)
            throw e
        }
    }

    /**
     * Applies only while polling is on and status is not -1. Status 0 reuses the current interval,
     * 200 to 399 or 500 and above double it up to the maximum, and any other status sets -1, which
     * stops polling. Example with defaults 5000 and 60000: successive 200s give 10000, 20000,
     * 40000 and then 60000, because 80000 exceeds the cap.
     */
    fun schedulePoll(status: Int) {
        if (!this.stopped) {
            val f = sink as PollingConfig
            if (f.shouldPoll() && status != -1) {
                val w: Int = f.settings.valueOrDefault(5000, "base_polling_interval") as Int
                val w2: Int = f.settings.valueOrDefault(60000, "max_polling_interval") as Int
                val g = source as BackoffState
                // Changing either configured interval resets the current interval to the new base,
                // restarting the backoff.
                if (g.baseInterval != w || g.maxInterval != w2) {
                    g.baseInterval = w
                    g.maxInterval = w2
                    g.currentInterval = w
                }
                val i2: Int
                if (status == 0) {
                    i2 = g.currentInterval
                } else {
                    if (status >= 200 && status < 400 || status >= 500) {
                        val doubled = g.currentInterval * 2
                        val max = g.maxInterval
                        g.currentInterval = if (doubled > max) max else doubled
                    } else {
                        g.currentInterval = -1
                    }
                    i2 = g.currentInterval
                }
                if (i2 == -1) {
                    JsonUtils.debug("PolerCntlr", "Stopping poller, request failed", null)
                    return
                }
                JsonUtils.debug("PolerCntlr", "Scheduling next poll with interval: $i2", null)
                // The next poll runs after i2 milliseconds. If scheduling throws, the error is
                // logged and no later poll is scheduled.
                try {
                    (executor as ScheduledThreadPoolExecutor).schedule(SafeRunnable(RunnableDispatcher(this, 11)), i2.toLong(),
                        TimeUnit.MILLISECONDS)
                    return
                } catch (b2: java.lang.Exception) {
                    JsonUtils.error("PolerCntlr", "Error in scheduling next poll", b2)
                    return
                }
            }
        }
        // Reached when stopped is set, polling is disabled, or status is -1.
        JsonUtils.debug("PolerCntlr", "Stopping poller, shouldPoll is false or STOP_POLLING received.", null)
    }

    /**
     * The returned builder is linked back to this exchange, and a null result from the codec is
     * passed through. Failures are recorded and rethrown.
     */
    fun readHeaders(expectContinue: Boolean): HttpResponseBuilder? {
        return try {
            val readResponseHeaders = (source as WireCodec).readResponseHeaders(expectContinue)
            if (readResponseHeaders != null) {
                readResponseHeaders.exchange = this
            }
            readResponseHeaders
        } catch (e: IOException) {
            recordFailure(e)
            throw e
        }
    }

    /**
     * A StreamResetError with code 8 counts a refused stream; from the second one on, the
     * connection takes no new exchanges and counts a route failure. Code 9 on a canceled call
     * changes nothing, and any other code stops new exchanges and counts a route failure. Other
     * exceptions stop new exchanges only without a multiplexer or on ConnectionShutdownError; if
     * the connection has never succeeded, connectFailed is reported and a route failure counted.
     */
    fun recordFailure(e: IOException) {
        this.stopped = true
        (executor as RouteFinder).trackFailure(e)
        val g = (source as WireCodec).getConnection()
        val call = owner as HttpCall
        synchronized(g) {
            when (e) {
                is StreamResetError -> {
                    if (e.errorCode == 8) {
                        g.refusedStreams++
                        if (g.refusedStreams > 1) {
                            g.noNewExchanges = true
                            g.routeFailures++
                        }
                    } else if (e.errorCode != 9 || !call.canceled) {
                        g.noNewExchanges = true
                        g.routeFailures++
                    }
                }
                else -> {
                    if (g.multiplexer == null || e is ConnectionShutdownError) {
                        g.noNewExchanges = true
                        if (g.successCount == 0) {
                            CertificateHolder.connectFailed(call.client, g.route, e)
                            g.routeFailures++
                        }
                    }
                }
            }
        }
    }

    override fun getLegacyPlaybackParameters(): LegacyPlaybackParameters {
        // Falls back to the free-running clock's parameters when no renderer clock is attached.
        val rendererClock = sink as LegacyMediaClock?
        return if (rendererClock != null) {
            rendererClock.getLegacyPlaybackParameters()
        } else {
            (owner as FreeRunningClock).parameters as LegacyPlaybackParameters
        }
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        // Same fallback as the legacy getter, using the current parameter type.
        val rendererClock = sink as PlayerClock?
        if (rendererClock != null) {
            return rendererClock.getPlaybackParameters()
        } else {
            return (owner as FreeRunningClock).parameters as PlaybackParameters
        }
    }

    /**
     * Mode 0 reads the current renderer clock interface and every other mode reads the legacy one.
     * UseLocalClock picks the free-running clock instead.
     */
    override fun getPositionUs(): Long {
        when (mode) {
            0 -> {
                return if (useLocalClock) {
                    (owner as FreeRunningClock).getPositionUs()
                } else {
                    (sink as PlayerClock).getPositionUs()
                }
            }
            else -> {
                return if (useLocalClock) {
                    (owner as FreeRunningClock).getPositionUs()
                } else {
                    (sink as LegacyMediaClock).getPositionUs()
                }
            }
        }
    }

    /**
     * A renderer without a clock is ignored, and attaching the same clock again does nothing. A
     * second, different clock throws PlaybackFailure. A newly attached clock records its renderer
     * in source and receives the free-running clock's parameters.
     */
    fun attachClock(renderer: ClockedRenderer) {
        val rendererClock = renderer.getMediaClock()
        if (rendererClock != null) {
            val current = sink as PlayerClock?
            if (rendererClock !== current) {
                if (current != null) {
                    throw PlaybackFailure(
                        2,
                        1000,
                        IllegalStateException("Multiple renderer media clocks enabled."))
                } else {
                    sink = rendererClock
                    this.source = renderer
                    rendererClock.setParameters((owner as FreeRunningClock).parameters as PlaybackParameters)
                }
            }
        }
    }

    /**
     * For the poller, sink holds the polling config, source the backoff state and executor the
     * scheduler.
     */
    constructor(e: ConfigHolder, h: PollingConfig, g: BackoffState, scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor) {
        mode = 1
        owner = e
        sink = h
        source = g
        executor = scheduledThreadPoolExecutor
    }

    /**
     * Only owner is set, holding the context.
     */
    constructor(e: Context) {
        mode = 2
        useLocalClock = true
        stopped = false
        owner = e
    }

    /**
     * Starts on a free-running clock built from clock; executor holds the listener.
     */
    constructor(f: LegacyClockListener, clock: LegacyClock) {
        mode = 4
        executor = f
        owner = FreeRunningClock(clock)
        useLocalClock = true
    }

    /**
     * Starts on a free-running clock built from clock; executor holds the listener.
     */
    constructor(f: ClockListener, clock: Clock) {
        mode = 0
        executor = f
        owner = FreeRunningClock(clock)
        useLocalClock = true
    }


    /**
     * Sink holds the codec's connection, read once at construction.
     */
    constructor(e: HttpCall, f: RouteFinder, g: WireCodec) {
        mode = 3
        owner = e
        executor = f
        source = g
        sink = g.getConnection()
    }


}
