/*
 * Implements many unrelated callback interfaces in one class, and each callback acts on the single
 * target object fixed at construction. attachCompleter, invoke and onMessage switch on kind to
 * decide what target is cast to and what is done with it. Every other callback ignores kind and
 * casts target to the one type it needs. If kind and target do not match the callback being
 * invoked, it fails with ClassCastException when it runs, not when the object is built.
 */
package sc

import app.dispatch3.ResultUtils
import camerax.ReferenceRemoval
import camerax.ReplyError
import channel.MessageReply
import codec.PigeonCodec
import E.ImageReaderProxy
import E.OnImageAvailableListener
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.util.concurrent.ListenableFuture
import futures.ImmediateFuture
import java.io.IOException
import java.util.concurrent.TimeUnit
import logging.Logger
import v.ResultListener
import v.ZslControl

// Shared callback object for several listener interfaces; kind selects which behaviour runs.
class SharedCallback : AlternativeBillingOnlyInformationDialogListener,
    BillingConfigResponseListener,
    z9.ViewMatcher,
    g0.Resolver,
    I.AsyncFunction,
    OnImageAvailableListener,
    ListenerSet.Event<Any>,
    messaging.ResultCallback,
    callbacks.ReplyCallback,
    Consumer<ua.CuesWithTiming> {
    /**
     * Read only by attachCompleter, invoke and onMessage; any value that none of their branches
     * name falls to that method's else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Each callback casts this to a different type, so its runtime type must match the interface
     * and kind the instance is registered for.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Takes kind first and target last; owner is accepted but not stored.
     */
    constructor(kind: Int, owner: Any?, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Only mediaLoadData is kept and kind is fixed at 25, so invoke takes its else branch. The
     * other arguments are not stored.
     */
    constructor(
        eventTime: x4.EventTime,
        loadEventInfo: a5.LoadEventInfo,
        mediaLoadData: a5.MediaLoadData,
        error: IOException?,
        wasCanceled: Boolean
    ) : super() {
        this.kind = 25
        this.target = mediaLoadData
    }

    /**
     * Returns true as soon as view is an instance of any class in target, so subclasses match too:
     * a Button matches an array holding TextView. An empty array returns false.
     */
    override fun matches(view: View): Boolean {
        var matches: Boolean
        var i: Int = 0
        while (true) {
            val classes = target as Array<Class<*>>
            if (i >= classes.size) {
                matches = false
                break
            }
            if (classes[i].isInstance(view)) {
                matches = true
                break
            }
            i++
        }
        return matches
    }

    override fun onAlternativeBillingOnlyInformationDialogResponse(
        result: BillingResult
    ) {
        // The converted result is delivered through success even when the billing response reports
        // an error.
        val response = Translator.fromBillingResult(result)
        (target as jc.FlutterResult).success(response)
    }

    override fun onBillingConfigResponse(
        result: BillingResult,
        billingConfig: BillingConfig?
    ) {
        val errorInfo: PlatformBillingResult = Translator.fromBillingResult(result)
        (target as jc.FlutterResult).success(
            PlatformBillingConfigResponse().apply {
                this.billingResult = errorInfo
                // A null billingConfig gives an empty country code. A config whose countryCode is
                // null throws from inside this callback, so success is not called.
                this.countryCode = (if (billingConfig == null) "" else billingConfig.countryCode)
                    ?: throw IllegalStateException("Nonnull field \"countryCode\" is null.")
            })
    }

    override fun accept(cuesWithTiming: ua.CuesWithTiming) {
        val extractor = target as ua.SubtitleExtractor
        // The sample keeps startTimeUs as given; durationUs only feeds the encoding of the cues.
        val sample = ua.SubtitleSample(
            cuesWithTiming.startTimeUs,
            j8.CueEncoder.encode(cuesWithTiming.cues, cuesWithTiming.durationUs)
        )
        // The entry is always added to samples. Writing it out is the only step that is skipped.
        extractor.samples.add(sample)
        // Unless seekTimeUs is unset, entries that start before it are stored but not written.
        // Equal values still pass.
        if (extractor.seekTimeUs != C.TIME_UNSET) {
            if (cuesWithTiming.startTimeUs < extractor.seekTimeUs) {
                return
            }
        }
        extractor.writeToOutput(sample)
    }

    /**
     * Returns a future that waits for a capture result only when value is true, with the wait
     * bounded by the pipeline's 3A timeout.
     */
    override fun apply(value: Any?): ListenableFuture<*> {
        var future: ListenableFuture<*>
        val enabled = value as Boolean?
        val pipeline = target as v.CapturePipeline

        // A null or false value skips waiting and returns ImmediateFuture.NULL_FUTURE.
        if (true == enabled) {
            // The timeout is converted to whole milliseconds by truncation, so 1,500,000 ns gives
            // 1 ms.
            val timeoutNanos = pipeline.timeout3ANanos
            val checker = m6.ResultChecker(20)
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val resultListener = ResultListener(checker)
            val control = pipeline.control
            // Registering the listener here is paired with the removal task below, which
            // unregisters it from control once resultFuture completes.
            control.addCaptureResultListener(resultListener)
            val removeListener = v.RemoveResultListenerTask(0, control, resultListener)
            val resultFuture = resultListener.future
            // The RemoveResultListenerTask is attached to the result future, so it runs on
            // control.executor when that future completes.
            resultFuture.delegate.addListener(removeListener, control.executor)
            val timeoutFuture = I.TimeoutFuture(resultFuture, pipeline.scheduler, timeoutMillis, 1)
            future = com.facebook.appevents.g_2.i(timeoutFuture)
        } else {
            future = ImmediateFuture.NULL_FUTURE
        }
        return future
    }

    /**
     * Only kind 6 sets a value on completer within this method. Each other branch passes the
     * completer on or stores it on target, then returns at once.
     */
    override fun attachCompleter(completer: g0.Completer): Any {
        // The returned string is only a label. Any kind other than 3, 5, 6, 7 or 9 treats target
        // as v.RequestCompleteListener.
        when (this.kind) {
            3 -> {
                val control = target as v.CameraControlImpl
                // The session update is handed to control.executor rather than run on the calling
                // thread.
                control.executor.execute(
                    l6.UpdateSessionConfigTask(
                        24,
                        control,
                        completer
                    )
                )
                return "updateSessionConfigAsync"
            }

            5 -> {
                val preCapture = target as v.AePreCaptureTask
                preCapture.control.preCaptureTrigger.trigger(completer)
                // triggered is set only after trigger returns, so it stays false if trigger
                // throws.
                preCapture.state.triggered = true
                return "AePreCapture"
            }

            6 -> {
                val postCapture = target as v.PostCaptureTask
                postCapture.control.postCaptureTrigger.trigger()
                // Kind 6 completes with null right after calling trigger() and does not wait for any
                // later result.
                completer.set(null)
                return "invokePostCaptureFuture"
            }

            7 -> {
                val captureCallback = v.StillCaptureCallback(0, completer)
                (target as E.CaptureConfigBuilder).addCameraCaptureCallback(captureCallback)
                return "submitStillCapture"
            }

            9 -> {
                val resultListener = target as ResultListener
                // The completer is only stored on the listener; nothing here completes it.
                resultListener.completer = completer
                return "waitFor3AResult"
            }

            else -> {
                val request = target as v.RequestCompleteListener
                request.completer = completer
                // The label embeds request's toString, so it differs per request.
                return "RequestCompleteListener[$request]"
            }
        }
    }

    /**
     * Kinds 13 to 17 pass target to a Player.Listener method. Kinds 23 and 24, and every other
     * kind, instead cast listener to x4.PlaybackMetricsListener.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            13 -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            14 -> (listener as Player.Listener).onCues(target as CueGroup)
            // Kind 15 reads mediaMetadata from the player's state when the event is dispatched,
            // not at construction.
            15 -> (listener as Player.Listener).onMediaMetadataChanged(
                (target as w4.StatefulPlayer).state.mediaMetadata
            )
            16 -> (listener as Player.Listener).onMetadata(target as Metadata)
            17 -> (listener as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
            23 -> {
                val analytics = listener as x4.PlaybackMetricsListener
                val size = target as VideoSize
                // Each event replaces the stored size.
                analytics.videoSize = size
            }
            24 -> {
                val analytics = listener as x4.PlaybackMetricsListener
                val counters = target as A4.DecoderCounters
                // Unlike kind 23, these values are added, so repeated events sum: an x of 10 plus
                // an h of 3 gives 13.
                analytics.x = analytics.x +  counters.h
                analytics.y = analytics.y +  counters.f
            }
            else -> {
                val analytics = listener as x4.PlaybackMetricsListener
                val mediaData = target as a5.MediaLoadData
                // Overwrites v on every event with the latest media data's a.
                analytics.v = mediaData.a
            }
        }
    }

    /**
     * Each branch catches every Throwable and wraps it, so reply.reply is called exactly once per
     * message, whether the call succeeds or fails.
     */
    override fun onMessage(message: Any?, reply: MessageReply) {
        when (this.kind) {
            19 -> {
                val api = target as wc.WebChromeClientApi
                val identifiers = message as List<*>
                // The identifier is the first message element and is the key the new instance is
                // registered under in the instance manager.
                val identifier = identifiers[0] as Long
                var wrappedResult: List<*>
                try {
                    api.registrar.instanceManager
                        .register(identifier, wc.WebChromeClientImpl(api))
                    wrappedResult = PigeonCodec.wrapResult(null)
                } catch (throwable: Throwable) {
                    wrappedResult = ResultUtils.wrapError(throwable)
                }

                reply.reply(wrappedResult)
            }
            20 -> {
                val api = target as wc.JavaScriptChannelApi
                val arguments = message as List<*>
                val identifier = arguments[0] as Long
                // The second element is the id string passed to the new JavaScriptChannel.
                val id = arguments[1] as String
                var wrappedResult: List<*>
                try {
                    api.registrar.instanceManager
                        .register(identifier, wc.JavaScriptChannel(id, api))
                    wrappedResult = PigeonCodec.wrapResult(null)
                } catch (th: Throwable) {
                    wrappedResult = ResultUtils.wrapError(th)
                }

                reply.reply(wrappedResult)
            }
            21 -> {
                val sslErrorApi = target as wc.ProxyApi
                val arguments = message as List<*>
                val sslError = arguments[0] as SslError
                val errorType = arguments[1] as wc.SslErrorType
                var wrappedResult: List<*>
                try {
                    wrappedResult = PigeonCodec.wrapResult(sslError
                        .hasError(
                            when (errorType.ordinal) {
                                0 -> SslError.SSL_DATE_INVALID
                                1 -> SslError.SSL_EXPIRED
                                2 -> SslError.SSL_IDMISMATCH
                                3 -> SslError.SSL_INVALID
                                4 -> SslError.SSL_NOTYETVALID
                                5 -> SslError.SSL_UNTRUSTED
                                6 -> throw IllegalArgumentException("$errorType doesn't represent a native value.")
                                else -> -1
                            }))
                } catch (th: Throwable) {
                    wrappedResult = ResultUtils.wrapError(th)
                }

                reply.reply(wrappedResult)
            }
            else -> {
                // Every kind other than 19, 20 and 21 registers the WebStorage.getInstance()
                // object under the given identifier.
                val webStorageHostApiImpl = target as wc.ProxyApi
                val list = message as List<*>
                val identifier = list[0] as Long
                val wrappedResult: List<*> = try {
                    webStorageHostApiImpl.registrar.instanceManager.register(identifier, WebStorage.getInstance())
                    PigeonCodec.wrapResult(null)
                } catch (throwable: Throwable) {
                    ResultUtils.wrapError(throwable)
                }

                reply.reply(wrappedResult)
            }
        }
    }

    /**
     * A List with more than one element is treated as an error reply, with code, message and
     * details at indices 0 to 2; the failure is recorded and the identifier logged. An empty or
     * one-element list is taken as success and does nothing. Any reply that is not a list,
     * including null, is recorded as a channel-error.
     */
    override fun onReply(reply: Any?) {
        val isList = reply is List<*>
        val identifier = (target as ReferenceRemoval).identifier
        if (isList) {
            val list = reply as List<*>
            if (list.size > 1) {
                val code = list[0] as String
                val message = list[1] as String
                ResultUtils.failure(ReplyError(code, message, list[2] as String?))
                Log.e(
                    "PigeonProxyApiRegistrar",
                    "Failed to remove Dart strong reference with identifier: $identifier"
                )
            }
        } else {
            ResultUtils.failure(ReplyError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                ""))
            Log.e(
                "PigeonProxyApiRegistrar",
                "Failed to remove Dart strong reference with identifier: $identifier"
            )
        }
    }

    /**
     * A null image from acquireLatestImage is skipped. An IllegalStateException is logged as a
     * warning and swallowed so the listener keeps running, while any other exception propagates to
     * the caller.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val zslControl = target as ZslControl
        try {
            imageReader.acquireLatestImage()?.let { zslControl.imageRingBuffer.h(it) }

        } catch (e: IllegalStateException){
            Logger.warn("ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }
}
