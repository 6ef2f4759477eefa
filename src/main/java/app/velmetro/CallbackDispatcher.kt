/*
 * Turns callbacks from several libraries into calls on a single stored `target`, so one class
 * serves as a media-track namer, a composite media loader, a store of app-event session states, an
 * MRAID and banner ad listener, a task and future bridge, and a platform-view channel handler.
 * Each constructor picks the `target`, and sometimes a `type`. Each callback method casts `target`
 * to the class it needs, so an instance only works for the callbacks that match what it was built
 * with. The track-naming methods call one another and need a `Resources` target. The session-state
 * methods share one map under the instance's monitor.
 */
package app.velmetro

import actionbar.ToolbarActionBar
import actions.MediaAction
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.WebView
import androidx.media3.common.Format
import app.main.R
import channels.BasicMessageChannel
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.FutureCallback
import contextual.ContextTask
import core.BackgroundTasks
import core.ResponseCallback
import threads.UiThread
import crashshield.CrashShieldHandler
import device.DeviceIds
import di.InstanceFactory
import engine.DartExecutor
import core.AdError
import events.SimpleCallback
import exceptions.IgnorableException
import factories.StoreFactory
import flowinternal.SafeCollector
import handlers.ChannelHandler
import handlers.SharedLambdas
import iab.CacheControl
import app.aderrors.AdError as IabError
import io.bidmachine.AdListener
import io.bidmachine.AdView
import io.bidmachine.AdsType
import io.bidmachine.TrackEventType
import io.bidmachine.ViewAd
import io.bidmachine.ViewAdObject
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.u0_2
import io.bidmachine.v0_2
import io.bidmachine.w0
import java.nio.ByteBuffer
import java.util.Locale
import javax.inject.Provider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import layout.CloseClickListener
import layout.CloseableLayout
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import menu.MenuBuilder
import menu.MenuBuilderCallback
import messaging.PlatformViewTouch
import messaging.ReplyResult
import mraid.MraidAdView
import mraid.MraidAdViewCallback
import mraid.MraidLog
import mraid.MraidOrientation
import mraid.MraidUtils
import mraid.MraidView
import mraid.MraidWebView
import pigeon.Replies
import pigeon.Reply
import platformchannel.PlatformViewsChannel
import platformviews.PlatformViewCreationRequest
import plugincommon.BinaryMessenger
import plugincommon.JSONMessageCodec
import plugincommon.JSONMethodCodec
import plugincommon.MethodCall
import plugincommon.MethodCallHandler
import plugincommon.MethodChannel
import plugincommon.MethodResult
import plugincommon.StandardMethodCodec
import state.StateGroupController
import tracking.EventContext
import trackui.TrackNameFormatter
import viewutils.ViewHelper
import views.ViewListener
import visibility.VisibilityCallback
import widget.ViewCallback
import wrappers.FunctionWrapper

/**
 * A method cast against the wrong `target` class throws `ClassCastException`, so every interface
 * method here is only valid for the matching constructor.
 */
class CallbackDispatcher : SequenceableLoader, Provider<Any>, Flow<Any?>, FutureCallback<Any?>, MethodCallHandler, SimpleCallback,
    TrackNameFormatter, MraidAdViewCallback, VisibilityCallback, OnCompleteListener<Any?>, AdListener<ViewAd>,
    ResponseCallback, ViewListener, ViewCallback, MenuBuilderCallback, CloseClickListener {

    /**
     * Read only by the `DartExecutor` constructor, `onFailure` and `onSuccess`; every other method
     * goes by the runtime class of `target` alone.
     */
    @JvmField
    val type: Int

    /**
     * The single object each callback acts on; its expected class differs per method, from
     * `Resources` to an array of loaders to a coroutine continuation.
     */
    @JvmField
    var target: Any? = null

    /**
     * General form used when the caller supplies both the object and the branch selector read by
     * `onFailure` and `onSuccess`.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Fixes `type` at 28 with the controller as `target`; no method shown here reads this pairing.
     */
    constructor(stateGroupController: StateGroupController) {
        type = 28
        target = stateGroupController
    }

    /**
     * Fixes `type` at 11 and starts an empty map, which `get`, `getSessionEventsState`,
     * `getEventCount`, `keySet` and `addPersistedEvents` all cast `target` back to.
     */
    constructor() {
        type = 11
        target = HashMap<AccessTokenAppIdPair, SessionEventsState>()
    }

    /**
     * Leaves `target` null and only registers a method channel on the executor, with a
     * `ChannelHandler` wrapping this instance. Type 7 selects the scribe channel with the JSON
     * codec, type 8 the spellcheck channel, and any other value, for example 3, falls to the
     * mousecursor channel.
     */
    constructor(dartExecutor: DartExecutor, type: Int) {
        this.type = type
        when (type) {
            7 -> {
                val handler = ChannelHandler(this, 6)
                MethodChannel(dartExecutor, "flutter/scribe", JSONMethodCodec.INSTANCE, null).setMethodCallHandler(handler)
            }
            8 -> {
                val handler = ChannelHandler(this, 7)
                MethodChannel(dartExecutor, "flutter/spellcheck", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler)
            }
            else -> {
                val handler = ChannelHandler(this, 4)
                MethodChannel(dartExecutor, "flutter/mousecursor", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler)
            }
        }
    }

    /**
     * Every track-naming method (`getTrackName`, `buildLanguageString`, `buildRoleString`,
     * `joinWithSeparator`) needs this `Resources` target.
     */
    constructor(resources: Resources) {
        type = 14
        target = resources
    }

    /**
     * Stores a JSON message channel on the keyevent name as `target`; no shown method here sends
     * on it.
     */
    constructor(messenger: BinaryMessenger) {
        type = 4
        target = BasicMessageChannel(messenger, "flutter/keyevent", JSONMessageCodec.INSTANCE, null)
    }

    /**
     * `collect` later runs this block against a wrapped collector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) {
        type = 2
        target = block
    }

    /**
     * When the overflow menu is showing, only a close is reported. Otherwise the window callback
     * must first accept panel 0 in `onPreparePanel` before the open is reported, and a false
     * return reports nothing.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = target as ToolbarActionBar
        val overflowShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = actionBar.windowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Reports to the measurer first and the listener second; each is null-checked, so a missing
     * one is skipped without affecting the other. `onShowFailed` and `onLoadFailed` follow the
     * same order.
     */
    override fun onExpired(adView: MraidAdView, error: IabError) {
        val mraidView = target as MraidView
        mraidView.adMeasurer?.onError(error)
        mraidView.listener?.onExpired(error)
    }

    /**
     * Each event goes into the state returned by `getSessionEventsState`, which creates and stores
     * a state for an unseen key. Events whose key can get no state are dropped. The nested call
     * reenters the same monitor, which JVM monitors allow.
     */
    @Synchronized
    fun addPersistedEvents(persistedEvents: PersistedEvents) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        // The event map is read only when the crash guard does not already flag the object, and
        // any throwable from the read is handed to that guard rather than rethrown.
        if (!CrashShieldHandler.isObjectCrashing(persistedEvents)) {
            try {
                entries = persistedEvents.events.entries
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(persistedEvents, e)
            }
        }
        for (entry in entries!!) {
            val state = getSessionEventsState(entry.key)
            if (state != null) {
                for (event in entry.value) {
                    state.addEvent(event)
                }
            }
        }
    }

    override fun onShowFailed(adView: MraidAdView, error: IabError) {
        val mraidView = target as MraidView
        mraidView.adMeasurer?.onError(error)
        mraidView.listener?.onShowFailed(error)
    }

    /**
     * Returns "" for an empty or "und" language, otherwise the locale's display name in the
     * display locale with its first code point uppercased. For example, a French name shown in a
     * French locale turns "français" into "Français". If language and roles both come out empty,
     * the format label is used, or "" without one.
     */
    fun buildLanguageString(format: Format): String {
        val language = format.language
        var displayName: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val sdkInt = Util.SDK_INT
            // Language tags are parsed with `forLanguageTag` from API 21; older levels pass the
            // raw string to the `Locale` constructor.
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(language!!) else Locale(language!!)
            val displayLocale = if (sdkInt >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Measures the first character in code points so a surrogate pair is
                    // uppercased as a whole rather than split.
                    val firstCodePointEnd = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, firstCodePointEnd).uppercase(displayLocale) +
                        displayName.substring(firstCodePointEnd)
                } catch (e: IndexOutOfBoundsException) {
                    // Keep the display name without capitalization.
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        var trackName = joinWithSeparator(displayName, buildRoleString(format))
        if (TextUtils.isEmpty(trackName)) {
            val label = format.label
            trackName = if (!TextUtils.isEmpty(label)) label!! else ""
        }
        return trackName
    }

    /**
     * Ignored once the view is destroyed. `hasBeenVisible` only ever moves from false to true
     * here, while every change still reaches `onViewabilityChanged`.
     */
    override fun onVisibilityChanged(adView: MraidAdView, visible: Boolean) {
        val mraidView = target as MraidView
        if (mraidView.destroyed) {
            return
        }
        if (visible && !mraidView.hasBeenVisible) {
            mraidView.hasBeenVisible = true
        }
        mraidView.onViewabilityChanged(visible)
    }

    /**
     * Appends one label per set bit in a fixed order: 2 alternate, 4 supplementary, 8 commentary,
     * then closed captions if either bit of 0x440 is set. For example, role flags 0x0A produce the
     * alternate label joined with the commentary label.
     */
    fun buildRoleString(format: Format): String {
        val resources = target as Resources
        var roles = if ((format.roleFlags and 2) != 0) resources.getString(R.string.track_role_alternate) else ""
        val roleFlags = format.roleFlags
        if ((roleFlags and 4) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.track_role_commentary))
        }
        return if ((roleFlags and 0x440) != 0) joinWithSeparator(roles, resources.getString(R.string.track_role_closed_captions)) else roles
    }

    /**
     * Plain lookup that never creates a state, unlike `getSessionEventsState`.
     */
    @Synchronized
    fun get(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return (target as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppIdPair]
    }

    /**
     * Sums the accumulated events of each state, locking that state while its size is read. A
     * state the crash guard flags, or one whose read throws, counts as 0.
     */
    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (state in (target as HashMap<AccessTokenAppIdPair, SessionEventsState>).values) {
            var size = 0
            synchronized(state) {
                if (!CrashShieldHandler.isObjectCrashing(state)) {
                    try {
                        size = state.accumulatedEvents.size
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(state, e)
                    }
                }
            }
            count += size
        }
        return count
    }

    /**
     * On a miss, a new state is built only if identifiers can be obtained from the context.
     * Otherwise it returns null and stores nothing, so the next call tries again. A hit is put
     * back under the same key, which leaves the map unchanged.
     */
    @Synchronized
    fun getSessionEventsState(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        val stateMap = target as HashMap<AccessTokenAppIdPair, SessionEventsState>
        var state = stateMap[accessTokenAppIdPair]
        if (state == null) {
            val context = com.facebook.n_2.a()
            val identifiers = com.facebook.internal.g_2.b(context)
            if (identifiers != null) {
                state = SessionEventsState(identifiers, DeviceIds.getAnonymousDeviceId(context))
            }
        }
        if (state == null) {
            return null
        }
        stateMap[accessTokenAppIdPair] = state
        return state
    }

    fun getTrackName(format: Format): String {
        // A track type of -1 from the sample MIME type means unknown and triggers inference below;
        // 2 then selects the video branch and 1 the audio branch.
        var trackType = MimeTypes.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        // Inference order: the first video codec listed, then the first audio codec, then any
        // width or height (video), then any channel count or sample rate (audio), otherwise the
        // type stays -1. Because the video scan runs first, a string listing an audio codec before
        // a video codec still yields video.
        if (trackType == -1) {
            val codecs = format.codecs
            var videoMimeType: String? = null
            if (codecs != null) {
                val codecList = if (TextUtils.isEmpty(codecs)) {
                    arrayOf<String>()
                } else {
                    // Trims the whole string and splits on commas with any surrounding whitespace,
                    // so " a , b " gives "a" and "b".
                    codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)")).toTypedArray()
                }
                for (codec in codecList) {
                    val mimeType = MimeTypes.getMediaMimeType(codec)
                    if (mimeType != null && MimeTypes.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    val codecList = if (TextUtils.isEmpty(codecs)) {
                        arrayOf<String>()
                    } else {
                        codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)")).toTypedArray()
                    }
                    for (codec in codecList) {
                        val mimeType = MimeTypes.getMediaMimeType(codec)
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val resources = target as Resources
        val bitrate = format.bitrate
        // Video joins roles, "width×height" when both are known and bitrate in megabits. For
        // example, 2500000 passes 2.5 to the format string.
        val trackName = if (trackType == 2) {
            joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(R.string.track_resolution, width, height) else "",
                if (bitrate != -1) resources.getString(R.string.track_bitrate, bitrate / 1E06f) else ""
            )
        } else if (trackType == 1) {
            // Audio joins the language, a channel label and the bitrate; any other type uses the
            // language alone.
            joinWithSeparator(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // Channel counts 6 and 7 share the 5.1 label and 8 gets 7.1; other positive
                    // counts such as 3, 4 or 5 get the generic surround label.
                    when (channelCount) {
                        1 -> resources.getString(R.string.track_mono)
                        2 -> resources.getString(R.string.track_stereo)
                        6, 7 -> resources.getString(R.string.track_surround_5_1)
                        8 -> resources.getString(R.string.track_surround_7_1)
                        else -> resources.getString(R.string.track_surround)
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(R.string.track_bitrate, bitrate / 1E06f) else ""
            )
        } else {
            buildLanguageString(format)
        }
        // An empty name falls back to the unknown label, with the language included only when it
        // is non-blank.
        if (trackName.length != 0) {
            return trackName
        }
        val language = format.language
        return if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
            resources.getString(R.string.track_unknown_name, language)
        } else {
            resources.getString(R.string.track_unknown)
        }
    }

    /**
     * Skips empty items and merges each further item into the text so far through the join format
     * string. For example, ("", "English", "", "Stereo") applies the join once, to "English" and
     * "Stereo". All-empty input returns "".
     */
    fun joinWithSeparator(vararg items: String): String {
        var joined = ""
        for (item in items) {
            if (item.length > 0) {
                joined = if (TextUtils.isEmpty(joined)) {
                    item
                } else {
                    (target as Resources).getString(R.string.track_join, joined, item)
                }
            }
        }
        return joined
    }

    /**
     * Returns the map's live key view, so later additions to the map show through it.
     */
    @Synchronized
    fun keySet(): Set<AccessTokenAppIdPair> {
        return (target as HashMap<AccessTokenAppIdPair, SessionEventsState>).keys
    }

    override fun onLoaded(adView: MraidAdView) {
        (target as MraidView).notifyLoaded()
    }

    /**
     * The caller's coroutine context is captured in the `SafeCollector`, and `releaseIntercepted`
     * runs in `finally`, so it also happens when the block throws or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (target as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Repeats passes until one pass makes no progress or no loader has a next position, and
     * returns whether any pass progressed. Example: next positions 100, 300 and end, with
     * `positionUs` 200. Only the first loader is called, since it holds the minimum and the second
     * is ahead of 200.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            val loaders = target as Array<SequenceableLoader>
            madeProgressThisIteration = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                if (loaderNextLoadPositionUs == nextLoadPositionUs ||
                    (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    // `or` evaluates both sides, so every matching loader is still told to
                    // continue after an earlier one reports progress.
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    /**
     * Only when `f` is empty does `h` change: it is set to `w0.i` if not positive, otherwise
     * doubled and clamped at `w0.j`. Example: 0, then `w0.i`, then twice that, and so on up to
     * `w0.j`. That value becomes the delay passed to `u0_2` and to `postDelayed`.
     */
    override fun onFail(error: AdError) {
        val request = target as v0_2
        val initializer = request.b
        val noPending = initializer.f.isEmpty()
        var delayMs = 0L
        if (noPending) {
            val currentDelay = initializer.h
            if (currentDelay <= 0L) {
                initializer.h = w0.i
            } else {
                initializer.h = currentDelay * 2L
                val maxDelay = w0.j
                if (initializer.h >= maxDelay) {
                    initializer.h = maxDelay
                }
            }
            delayMs = initializer.h
            BackgroundTasks.run(u0_2(delayMs))
            val listener = initializer.g
            listener?.d(error)
        }
        // Posted in both cases; when `f` is not empty the delay stays 0 and the listener is not
        // called.
        UiThread.handler.postDelayed(initializer.d, delayMs)
        initializer.c.eventFinish(TrackEventType.InitLoading, null as AdsType?, null as EventContext?, error)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun onShown(adView: MraidAdView) {
        val mraidView = target as MraidView
        mraidView.adMeasurer?.onAdShown()
        mraidView.listener?.onShown()
    }

    /**
     * Calls `StoreFactory.create` afresh on every invocation, using the factory's instance as the
     * context; nothing is cached here.
     */
    override fun get(): Any {
        val appContext = (target as InstanceFactory).instance as Context
        return StoreFactory.create(FunctionWrapper(SharedLambdas.FALLBACK), ContextTask(appContext, 3))
    }

    /**
     * Minimum over loaders, ignoring those that report `Long.MIN_VALUE`. Example: 500, `MIN_VALUE`
     * and 300 give 300. If every loader reports `MIN_VALUE`, or the array is empty, the result is
     * `MIN_VALUE`.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderBufferedPositionUs = loader.getBufferedPositionUs()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same minimum rule as the buffered position; `continueLoading` relies on `MIN_VALUE` here to
     * stop its loop.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun onMediaAction(adView: MraidAdView, action: MediaAction) {
        val mraidView = target as MraidView
        mraidView.listener?.onMediaAction(mraidView, action)
    }

    override fun isCloseOverridden(adView: MraidAdView): Boolean {
        return false
    }

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Hides the loading indicator, gives interstitials their close control and registers the web
     * view with the measurer before deciding whether the load counts.
     */
    override fun onPageLoaded(adView: MraidAdView, url: String, webView: WebView, useCustomClose: Boolean) {
        val mraidView = target as MraidView
        mraidView.setLoadingVisible(false)
        if (mraidView.placementType.isInterstitial()) {
            mraidView.setCloseControl(mraidView, useCustomClose)
        }
        mraidView.adMeasurer?.registerAdView(webView)
        // The blank placeholder page does not count as the ad being loaded.
        if (mraidView.cacheControl == CacheControl.FullLoad && url != "data:text/html,<html></html>") {
            mraidView.notifyLoaded()
        }
    }

    /**
     * With no listener, the loading indicator, click report and forward are all skipped.
     * `onOpenInStore` and `onOpenInApp` behave the same way.
     */
    override fun onOpenUrl(adView: MraidAdView, url: String) {
        val mraidView = target as MraidView
        if (mraidView.listener != null) {
            mraidView.setLoadingVisible(true)
            mraidView.adMeasurer?.onAdClicked()
            mraidView.listener.onOpenUrl(mraidView, url, mraidView)
        }
    }

    override fun onCallback() {
        // Nothing to do.
    }

    /**
     * Reuses the expanded container only while it is still attached; otherwise it builds a new
     * closeable layout and adds it to the root view, found from the activity context or else the
     * view's own context. Returns false without changes if that root is not a `ViewGroup`.
     */
    override fun onExpand(
        adView: MraidAdView,
        webView: MraidWebView,
        orientation: MraidOrientation,
        useCustomClose: Boolean
    ): Boolean {
        val mraidView = target as MraidView
        val container = mraidView.expandedContainer
        if (container == null || container.parent == null) {
            val activityContext = mraidView.getActivityContext()
            val rootView = MraidUtils.findRootView(activityContext ?: mraidView.context, mraidView)
            if (rootView !is ViewGroup) {
                MraidLog.error("MraidView", "Can't add expanded view because can't find required parent")
                return false
            }
            val layout = CloseableLayout(mraidView.context)
            mraidView.expandedContainer = layout
            layout.setCloseClickListener(mraidView)
            rootView.addView(mraidView.expandedContainer)
        }
        // The web view must leave its current parent first, because Android lets a view have only
        // one parent and `addView` would throw otherwise.
        ViewHelper.removeFromParent(webView)
        mraidView.expandedContainer.addView(webView)
        mraidView.setCloseControl(mraidView.expandedContainer, useCustomClose)
        mraidView.applyOrientation(orientation)
        return true
    }

    /**
     * Returns whatever the process callback answers for the shown event.
     */
    override fun onVisibilityShown(): Boolean {
        return (target as ViewAdObject).getProcessCallback().processVisibilityTrackerShown()
    }

    override fun onAdClicked(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdClicked(adView)
    }

    override fun onAdExpired(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdExpired(adView)
    }

    override fun onAdImpression(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdImpression(adView)
    }

    override fun onAdLoadFailed(ad: ViewAd, error: AdError) {
        val adView = target as AdView
        adView.externalListener?.onAdLoadFailed(adView, error)
    }

    /**
     * The external listener hears about the load before `performShow` runs.
     */
    override fun onAdLoaded(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdLoaded(adView)
        adView.performShow()
    }

    override fun onAdShowFailed(ad: ViewAd, error: AdError) {
        val adView = target as AdView
        adView.externalListener?.onAdShowFailed(adView, error)
    }

    /**
     * An exception wins over the cancelled flag; a cancelled task with no exception cancels the
     * continuation; only otherwise is the result delivered.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Types 19 and 20 always reply with an error. Any other type treats an `IgnorableException` as
     * a success with null and replies with an error for anything else.
     */
    override fun onFailure(throwable: Throwable) {
        when (type) {
            19 -> Replies.error(target as Reply, throwable)
            20 -> Replies.error(target as Reply, throwable)
            else -> {
                val ignorable = throwable is IgnorableException
                val reply = target as Reply
                if (ignorable) {
                    Replies.success(null, reply)
                } else {
                    Replies.error(reply, throwable)
                }
            }
        }
    }

    /**
     * Returns without replying when the channel has no handler. Only `IllegalStateException` from
     * the handler becomes an "error" reply carrying the stack trace; a cast failure on malformed
     * arguments propagates. Unknown methods get `notImplemented`.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val channel = target as PlatformViewsChannel
        if (channel.handler as io.flutter.plugin.platform.m_2? == null) {
            return
        }
        val arguments = call.arguments
        when (call.method) {
            "create" -> {
                val createArgs = arguments as Map<*, *>
                // The "params" bytes are optional; without them, the request carries a null
                // buffer.
                val params = if (createArgs.containsKey("params")) {
                    ByteBuffer.wrap(createArgs["params"] as ByteArray)
                } else {
                    null
                }
                try {
                    val viewId = createArgs["id"] as Int
                    val viewType = createArgs["viewType"] as String
                    val direction = createArgs["direction"] as Int
                    val request = PlatformViewCreationRequest(viewType, params, viewId, direction)
                    (channel.handler as io.flutter.plugin.platform.m_2).d(request)
                    (result as ReplyResult).success(null)
                } catch (e: IllegalStateException) {
                    val stackTrace = Log.getStackTraceString(e)
                    (result as ReplyResult).error("error", stackTrace, null)
                }
            }
            "clearFocus" -> {
                val viewId = arguments as Int
                try {
                    (channel.handler as io.flutter.plugin.platform.m_2).b(viewId)
                    (result as ReplyResult).success(null)
                } catch (e: IllegalStateException) {
                    val stackTrace = Log.getStackTraceString(e)
                    (result as ReplyResult).error("error", stackTrace, null)
                }
            }
            "touch" -> {
                // Expects a positional list of 16 elements. Times may be any `Number`, the two
                // precisions arrive as doubles and are narrowed to float, and the last value is
                // widened to long.
                val touchArgs = arguments as List<*>
                val viewId = touchArgs[0] as Int
                val downTime = touchArgs[1] as Number
                val eventTime = touchArgs[2] as Number
                val action = touchArgs[3] as Int
                val pointerCount = touchArgs[4] as Int
                val pointerProperties = touchArgs[5]
                val pointerCoords = touchArgs[6]
                val metaState = touchArgs[7] as Int
                val buttonState = touchArgs[8] as Int
                val xPrecision = (touchArgs[9] as Double).toFloat()
                val yPrecision = (touchArgs[10] as Double).toFloat()
                val deviceId = touchArgs[11] as Int
                val edgeFlags = touchArgs[12] as Int
                val source = touchArgs[13] as Int
                val flags = touchArgs[14] as Int
                val motionEventId = (touchArgs[15] as Number).toLong()
                val touch = PlatformViewTouch(
                    viewId, downTime, eventTime, action, pointerCount, pointerProperties, pointerCoords,
                    metaState, buttonState, xPrecision, yPrecision, deviceId, edgeFlags, source, flags, motionEventId
                )
                try {
                    (channel.handler as io.flutter.plugin.platform.m_2).i(touch)
                    (result as ReplyResult).success(null)
                } catch (e: IllegalStateException) {
                    val stackTrace = Log.getStackTraceString(e)
                    (result as ReplyResult).error("error", stackTrace, null)
                }
            }
            "setDirection" -> {
                val directionArgs = arguments as Map<*, *>
                val viewId = directionArgs["id"] as Int
                val direction = directionArgs["direction"] as Int
                try {
                    (channel.handler as io.flutter.plugin.platform.m_2).l(viewId, direction)
                    (result as ReplyResult).success(null)
                } catch (e: IllegalStateException) {
                    val stackTrace = Log.getStackTraceString(e)
                    (result as ReplyResult).error("error", stackTrace, null)
                }
            }
            "isSurfaceControlEnabled" -> {
                // Replies false when that nested field is null, without calling into it.
                val flutterJni = ((channel.handler as io.flutter.plugin.platform.m_2).b as io.flutter.plugin.platform.o_2).e
                val enabled = if (flutterJni != null) flutterJni.IsSurfaceControlEnabled() else false
                (result as ReplyResult).success(enabled)
            }
            "dispose" -> {
                val viewId = (arguments as Map<*, *>)["id"] as Int
                try {
                    (channel.handler as io.flutter.plugin.platform.m_2).e(viewId)
                    (result as ReplyResult).success(null)
                } catch (e: IllegalStateException) {
                    val stackTrace = Log.getStackTraceString(e)
                    (result as ReplyResult).error("error", stackTrace, null)
                }
            }
            else -> (result as ReplyResult).notImplemented()
        }
    }

    /**
     * Types 19 and 20 reply null and 21 converts an `Int` result to `Long`. Any other type resets
     * `h` to 0 and removes any run of `d` still queued by `onFail`, so the delay sequence restarts
     * from its first value on the next failure.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            19 -> Replies.success(null, target as Reply)
            20 -> Replies.success(null, target as Reply)
            21 -> Replies.success((result as Int).toLong(), target as Reply)
            else -> {
                val response = result as InitResponse
                val request = target as v0_2
                val initializer = request.b
                initializer.h = 0L
                UiThread.handler.removeCallbacks(initializer.d)
                val listener = initializer.g
                listener?.onSuccess(response)
                // Closes the same event that `onFail` closes, here with a null error.
                initializer.c.eventFinish(TrackEventType.InitLoading, null as AdsType?, null as EventContext?, null as AdError?)
            }
        }
    }

    override fun onClose(adView: MraidAdView) {
        (target as MraidView).handleClose()
    }

    /**
     * Routes the close button through the controller's method `m` with error code 5 and its
     * message.
     */
    override fun onCloseClick() {
        val controller = target as io.bidmachine.iab.vast.activity.e_2
        controller.m(controller.w, controller.u, IabError(5, "Close button clicked"))
    }

    override fun onOrientationChange(adView: MraidAdView, orientation: MraidOrientation) {
        (target as MraidView).applyOrientation(orientation)
    }

    /**
     * Forwards the position to every loader; there is no early exit or filtering.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun onOpenInStore(adView: MraidAdView, url: String) {
        val mraidView = target as MraidView
        if (mraidView.listener != null) {
            mraidView.setLoadingVisible(true)
            mraidView.adMeasurer?.onAdClicked()
            mraidView.listener.onOpenInStore(mraidView, url, mraidView)
        }
    }

    override fun onResized(adView: MraidAdView) {
        val listener = (target as MraidView).listener
    }

    override fun onVisibilityImpression() {
        (target as ViewAdObject).getProcessCallback().processVisibilityTrackerImpression()
    }

    /**
     * Forwards the message only when a listener is set.
     */
    override fun onJsMessage(adView: MraidAdView, message: String) {
        val listener = (target as MraidView).listener
        listener?.onJsMessage(message)
    }

    override fun onLoadFailed(adView: MraidAdView, error: IabError) {
        val mraidView = target as MraidView
        mraidView.adMeasurer?.onError(error)
        mraidView.listener?.onLoadFailed(error)
    }

    override fun onOpenInApp(adView: MraidAdView, url: String) {
        val mraidView = target as MraidView
        if (mraidView.listener != null) {
            mraidView.setLoadingVisible(true)
            mraidView.adMeasurer?.onAdClicked()
            mraidView.listener.onOpenInApp(mraidView, url, mraidView)
        }
    }
}
