/*
 * Routes callbacks from web ads, rewarded ads, encoders, camera, audio, window-layout and
 * view-visibility code to one stored delegate. The constructor picks what goes into target, and
 * kind decides which branch of the shared methods (onSuccess, onFailure, onStatusMessage) runs.
 * Most other methods ignore kind and cast target to the one type they need, so a bridge must only
 * receive callbacks that match the target it was built with. A failed cast surfaces as a
 * ClassCastException at the call site. Some methods work on their arguments alone, such as the
 * JPEG length scan and the reflective listener registration.
 */
package ads.bridge

import compat.DelegatingHandler

import api30.ViewControllerApi30

import app.dispatch.RequestProvider
import app.dispatch.DispatchChannel

import camera.ConfigBuilder
import camera.Config
import camera.MutableOptions
import camera.Options

import audio.AudioRenderer
import audio.AudioEventTask

import app.core2.TimeSource

import playback.SampleSource

import app.callbacks.UriTask

import codec.InputBuffer
import codec.Encoder
import codec.EncoderResult

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import webad.WebAdView
import webad.WebAdListener

import io.bidmachine.V0_2

import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Lambda

import media.AdAction
import media.StatusMessage

import cameralog.CameraLog

import app.tasks.ResultCallback
import futures.Futures
import render.RenderCallback
import mapping.Converter
import mapping.ConversionInput
import visibility.VisibilityCallback
import adevents.AdEventListener
import errors.AdError2
import adapter.AdLoadListener
import sdk.SdkError
import functions.Transformer
import adcontrol.AdController
import adview.AdView
import adview.AdViewEventTask
import adview.AdViewTask
import adlog.AdLog
import threads.UiThread
import presenter.AdPresenter
import urls.UrlOpener
import core.BackgroundTasks
import browsing.BrowserResultCallback
import webclick.BrowserParams
import streams.ChunkStream
import tracking.VisibilityTrackedView
import completion.Completer
import encoder.EncoderSession
import images.ImageHolder
import checks.Checks
import rewarded.RewardedAdWrapper
import contexts.ActivityResolver
import session.CurrentActivity
import navigation.AdNavigator
import browser.BrowserState
import holder.AdHolder
import holder.HolderEvent
import ids.SessionIds
import cache.SizedCache
import quirks.QuirkRegistry
import consumers.ConsumerHandler
import consumers.ListenerRegistration
import splits.SplitCallback
import layouts.LayoutCallback
import config.BuilderExtension
import config.ConfigHandle
import playerlog.PlayerLog

/**
 * Shared adapter for several callback interfaces; [kind] selects the behaviour
 * and [target] holds the delegate the callbacks act on.
 */
public class AdCallbackBridge(
    /** The delegate the callbacks act on. Type depends on [kind]. */
    @JvmField public var target: Any?,
    /** Selects which behaviour the shared callbacks use. */
    @JvmField public val kind: Int
) : WebAdListener,
    OnUserEarnedRewardListener,
    ResultCallback,
    SampleSource,
    RenderCallback,
    Converter,
    VisibilityCallback,
    AdEventListener,
    RequestProvider {

    public companion object {
        /**
         * Volatile so that a bridge published by one thread is seen by others without extra
         * locking.
         */
        @Volatile
        @JvmField
        public var instance: AdCallbackBridge? = null

        @JvmStatic
        public fun extend(builder: ConfigBuilder): AdCallbackBridge {
            // Kind 2 makes the secondary constructor create a fresh MutableOptions as target,
            // which createHandle later snapshots.
            val bridge = AdCallbackBridge(2)
            // The extender receives both this bridge and the builder, so options stored through
            // the bridge can reach the builder's configuration.
            builder.addExtender(BuilderExtension(0, bridge, builder))
            return bridge
        }
    }

    public constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The view is held weakly, so this bridge does not keep it alive; notifyLoaded and
     * notifyLoadFailed must cope with it being collected.
     */
    public constructor(adView: AdView) : this(WeakReference(adView), 19)

    public constructor(function: Transformer) : this(function as Lambda<*>, 17)

    public constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewControllerApi30(view, 3)
            controller.view = view
            controller
        } else {
            DelegatingHandler(view, 3)
        },
        3
    )

    public constructor(kind: Int) : this(
        when (kind) {
            2 -> MutableOptions.create()
            // The quirk lookup can be null when the registry holds no such quirk;
            // getValidDataLength then returns the full array length.
            15 -> QuirkRegistry.quirks
                .get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            16 -> AtomicInteger(0)
            21 -> SizedCache(27)
            else -> HashMap<Any?, Any?>()
        },
        kind
    )

    override fun getRequest(): Config = throw NullPointerException()

    override fun onClose() {}

    override fun onShown() {
        (target as AdLoadListener).onAdShown()
    }

    private fun onUnusedError(error: StatusMessage) {}

    public fun getValidDataLength(data: ByteArray): Int {
        // Trimming only happens when the quirk is present and one of three triggers holds: a
        // listed Samsung model, the quirk's own check, or more than 10,000,000 bytes. Otherwise
        // the whole array counts as valid.
        if ((target as LargeJpegImageQuirk?) != null && ("Samsung".equals(Build.BRAND, ignoreCase = true)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.e()
                || data.size > 10000000)) {
            // Walks the JPEG segments; after the start-of-scan marker (0xFFDA) it looks for end-of-image (0xFFD9).
            var offset = 2
            // Starts at offset 2, just past the start-of-image marker, and needs four bytes for a
            // marker plus its 16-bit length.
            while (offset + 4 <= data.size) {
                val marker = data[offset].toInt()
                // A byte of -1 is 0xFF. Any other byte where a marker should start ends the walk,
                // and the full size is returned.
                if (marker != -1) {
                    break
                }
                var scan = offset + 2
                // Segment length is big-endian over the two bytes after the marker. Bytes 0x01
                // 0x2C give 256 + 44 = 300.
                val segmentLength = (data[scan].toInt() and 0xff) shl 8 or (data[offset + 3].toInt() and 0xff)
                if (data[offset + 1].toInt() == -38) {
                    while (true) {
                        val end = scan + 2
                        if (end > data.size) {
                            return data.size
                        }
                        // Returns the index just past the end-of-image pair. An array that ends
                        // without one yields data.size.
                        if (data[scan].toInt() == -1 && data[scan + 1].toInt() == -39) {
                            return end
                        }
                        scan++
                    }
                }
                // The length field counts itself but not the marker, hence the extra 2. A segment
                // at offset 2 with length 16 puts the next marker at 20.
                offset += segmentLength + 2
            }
            return data.size
        }
        return data.size
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                result as Void?
            }
            11 -> {
                val completer = target as Completer
                try {
                    // An exception thrown while setting the result is passed to the same
                    // completer, so the caller still sees an outcome.
                    completer.set(result)
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }
            24 -> {
                result as EncoderResult?
            }
            28 -> {
                val uri = result as Uri
                // The presenter and URI are handed to a background task rather than processed on
                // the callback thread.
                BackgroundTasks.execute(UriTask(3, target as AdPresenter, uri))
            }
            26 -> {
                val bitmap = result as Bitmap
                ((target as ImageHolder).view as ImageView).setImageBitmap(bitmap)
            }
            else -> {
                // Default branch: the result is an encoder input buffer that gets an end-of-stream
                // flag and is submitted.
                val buffer = result as InputBuffer
                val encoder = target as Encoder
                // The timestamp comes from the shared TimeSource, and the check below requires it
                // to be zero or greater.
                val presentationTimeUs = TimeSource.now()
                // A buffer that is already submitted or cancelled must not be changed, so the
                // state is checked before each write.
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                Checks.checkArgument(presentationTimeUs >= 0L)
                buffer.presentationTimeUs = presentationTimeUs
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                buffer.endOfStream = true
                buffer.submit()
                // Once the buffer terminates, a DelegatingHandler of kind 27 wrapping this bridge
                // runs on the encoder's own executor.
                Futures.addCallback(
                    Futures.nonCancellationPropagating(buffer.terminationFuture),
                    DelegatingHandler(this, 27),
                    encoder.executor
                )
            }
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // Failures use the same kind codes as onSuccess, so each delegate type gets its
            // matching error handling.
            11 -> {
                (target as Completer).setException(t)
            }
            5 -> {
                (target as DispatchChannel).close()
            }
            24 -> {
                // The session is released after logging, so a failed configuration does not keep
                // its resources.
                CameraLog.error("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                (target as EncoderSession).release()
            }
            else -> {
                (target as Encoder).notifyError(0, "Unable to acquire InputBuffer.", t)
            }
        }
    }

    override fun onMessage(message: String) {}

    public fun onEvent(event: HolderEvent) {}

    public fun onEventAlt(event: HolderEvent) {}

    public fun accepts(value: String): Boolean = false

    override fun onStatusMessage(message: StatusMessage) {
        when (kind) {
            // Kind 26 drops status messages; every other kind forwards them to an AdPresenter
            // target.
            26 -> {}
            else -> (target as AdPresenter).onError(message)
        }
    }

    override fun onClickUrl(view: WebAdView, url: String, browserParams: BrowserParams) {
        (target as AdLoadListener)
            .onAdClicked()
        UrlOpener.open(
            view.getContext(),
            url,
            BrowserResultCallback(browserParams, 0)
        )
    }

    override fun openExternalUrl(view: WebAdView, url: String, browserParams: BrowserParams) {
        (target as AdLoadListener)
            .onAdClicked()
        // Unlike onClickUrl, this path and the fallback path normalize the URL before launching
        // it.
        UrlOpener.externalLauncher
            .launch(
                view.getContext(),
                UrlOpener.normalize(url),
                BrowserResultCallback(browserParams, 1)
            )
    }

    override fun openUrlFallback(view: WebAdView, url: String, browserParams: BrowserParams) {
        (target as AdLoadListener)
            .onAdClicked()
        UrlOpener.fallbackLauncher
            .launch(
                view.getContext(),
                UrlOpener.normalize(url),
                BrowserResultCallback(browserParams, 2)
            )
    }

    override fun openAdWithContext(view: WebAdView, action: AdAction) {
        // Uses the view's activity context when it has one and falls back to its plain context.
        val ctx = view.getActivityContext()
            ?: view.getContext()
        // If no Activity can be resolved, the action is dropped with no error.
        val activity = ActivityResolver.resolve(ctx, view) ?: return
        val currentActivity = CurrentActivity.reference
        AdNavigator.open(activity, action)
    }

    override fun onVisibilityShown(): Boolean =
        (target as VisibilityTrackedView).getProcessCallback().processVisibilityTrackerShown()

    override fun maybeThrowError() {
        val stream = target as ChunkStream
        // Loader errors are thrown first; the stream's stored fatal error is only thrown if the
        // loader did not throw.
        stream.loader.maybeThrowError()
        stream.fatalError?.let { throw it }
    }

    override fun onLoadFailed(exception: SdkError) {
        // The SDK exception is converted to the ad error type before it reaches the load listener.
        val error = AdError2.forSdkException(exception)
        (target as AdLoadListener).onAdLoadFailed(error)
    }

    override fun onExpired(exception: SdkError) {
        (target as AdLoadListener).onAdExpired()
    }

    override fun onBidResult(view: WebAdView) {
        (target as V0_2).a(view)
    }

    @Throws(ClassNotFoundException::class)
    public fun loadConsumerClass(): Class<*> =
        (target as ClassLoader).loadClass("java.util.function.Consumer")

    public fun registerWindowLayoutListener(
        component: Any,
        valueClass: ClassReference,
        activity: Activity,
        listener: LayoutCallback
    ): ListenerRegistration {
        // A dynamic proxy stands in for a Consumer, so the component's Consumer-based API can be
        // called reflectively, and ConsumerHandler forwards each value to the listener.
        val consumer = Proxy.newProxyInstance(
            target as ClassLoader,
            arrayOf(loadConsumerClass()),
            ConsumerHandler(valueClass, listener, 0)
        )
        // Register the consumer right away
        val addMethod = component.javaClass
            .getMethod(
                "addWindowLayoutInfoListener",
                Activity::class.java, loadConsumerClass()
            )
        addMethod.invoke(component, activity, consumer)

        // The remove method is looked up with the same Consumer type, and the registration keeps
        // the exact proxy that was added so it can later be passed to removal.
        val removeMethod = component.javaClass
            .getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        return ListenerRegistration(removeMethod, component, consumer)
    }

    public fun registerSplitInfoCallback(
        component: Any,
        valueClass: ClassReference,
        listener: SplitCallback
    ) {
        val method = component.javaClass
            .getMethod("setSplitInfoCallback", loadConsumerClass())
        val handler = ConsumerHandler(valueClass, listener, 0)
        val proxy = Proxy.newProxyInstance(
            target as ClassLoader,
            arrayOf(loadConsumerClass()),
            handler
        )
        // Setting the callback replaces whatever the component held; no handle is returned for
        // removal.
        method.invoke(component, proxy)
    }

    override fun convert(input: ConversionInput): Any? =
        ((target as Lambda<*>) as Transformer).invoke(input)

    public fun notifyLoadFailed(adController: AdController, error: StatusMessage) {
        // Nothing happens if the AdView has been collected or if its load state refuses to finish.
        val adView = (target as WeakReference<*>).get() as AdView?
        if (adView != null && adView.loadState.tryFinish(false)) {
            AdLog.log(adView.logTag, "notifyAdFailToLoad - %s", true, error)
            // Listener notification is posted to the UI thread; only the log call runs on the
            // calling thread.
            UiThread.run(AdViewEventTask(adView, error, 1))
        }
    }

    public fun notifyLoaded(adController: AdController) {
        val adView = (target as WeakReference<*>).get() as AdView?
        if (adView != null && adView.loadState.tryFinish(true)) {
            AdLog.log(adView.logTag, "notifyAdLoaded", false)
            // Same guard as the failure path, but tryFinish receives true and an AdViewTask of
            // kind 4 is posted.
            UiThread.run(AdViewTask(adView, 4))
        }
    }

    override fun onVisibilityImpression() {
        val view = target as VisibilityTrackedView
        // The impression flag is set before the callback runs, so the process callback sees it
        // already true.
        view.impressionIssued = true
        view.getProcessCallback().processVisibilityTrackerImpression()
    }

    public fun getAdHolder(): AdHolder? =
        target as AdHolder?

    public fun getSessionId(): UUID = SessionIds.current

    public fun getType(): Int = 1

    public fun getBrowserState(): BrowserState? = null

    public fun createHandle(): ConfigHandle =
        ConfigHandle(Options.from(target as MutableOptions))

    public fun onAudioSinkError(e: Exception) {
        PlayerLog.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        // Without a handler the error is only logged and not dispatched to listeners.
        if (handler != null) handler.post(AudioEventTask(eventDispatcher, e, 8))
    }

    override fun onShowFailed(exception: SdkError) {
        // Mirrors onLoadFailed but reports a show failure to the listener.
        val error = AdError2.forSdkException(exception)
        (target as AdLoadListener)
            .onAdShowFailed(error)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdWrapper).callback.onUserEarnedReward()
    }
}
