package app.velmetro

import androidx.media3.common.Format
import app.aderrors.AdError as IabError
import android.content.Context
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import com.google.android.gms.tasks.Tasks
import core.AdError
import engine.DartExecutor
import exceptions.IgnorableException
import iab.CacheControl
import io.bidmachine.iab.vast.activity.e_2
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.v0_2
import io.bidmachine.w0
import io.flutter.plugin.platform.m_2
import java.nio.ByteBuffer
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import messaging.PlatformViewTouch
import messaging.ReplyResult
import mraid.MraidAdView
import mraid.MraidView
import mraid.MraidViewListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platformchannel.PlatformViewsChannel
import platformviews.PlatformViewCreationRequest
import plugincommon.BinaryMessenger
import plugincommon.JSONMessageCodec
import plugincommon.MethodCall
import plugincommon.StandardMethodCodec

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val context: Context = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun trackNamesUseTheAppStrings() {
        Locale.setDefault(Locale.US)
        val names = CallbackDispatcher(context.resources)
        val video = Format.Builder().setSampleMimeType("video/avc").setWidth(1280).setHeight(720)
            .setAverageBitrate(2_500_000).setRoleFlags(2).build()
        // Role flag 2 yields the "Alternate" prefix, and 2,500,000 bit/s prints with two decimals
        // as 2.50 Mbps; the default locale is pinned to US so the decimal point stays a dot.
        assertEquals("Alternate, 1280 × 720, 2.50 Mbps", names.getTrackName(video))
        val audio = Format.Builder().setCodecs("mp4a.40.2").setLanguage("fr").setChannelCount(6).build()
        // Six channels are named "5.1 surround sound" and "fr" becomes "French".
        assertEquals("French, 5.1 surround sound", names.getTrackName(audio))
        // A format with no usable fields falls back to the single word "Unknown".
        assertEquals("Unknown", names.getTrackName(Format.Builder().build()))
    }

    /**
     * Each successful call advances the next load position by 1000 and uses up one step; with no
     * steps left it reports no progress.
     */
    private class Loader(var next: Long, var buffered: Long, var steps: Int) : SequenceableLoader {
        var calls = 0
        override fun getBufferedPositionUs() = buffered
        override fun getNextLoadPositionUs() = next
        override fun continueLoading(positionUs: Long): Boolean {
            calls++
            if (steps == 0) return false
            steps--
            next += 1000
            return true
        }
        override fun isLoading() = steps > 0
        override fun reevaluateBuffer(positionUs: Long) {}
    }

    @Test
    fun compositeLoaderTakesTheMinimumAndLoadsUntilNoProgress() {
        val a = Loader(5000, 3000, 2)
        val b = Loader(8000, Long.MIN_VALUE, 0)
        val composite = CallbackDispatcher(arrayOf<SequenceableLoader>(a, b), 0)
        // b reports Long.MIN_VALUE, which the composite skips as "end of source", so the minimum
        // is a's 3000 rather than Long.MIN_VALUE.
        assertEquals(3000, composite.getBufferedPositionUs())
        assertEquals(5000, composite.getNextLoadPositionUs())
        // a is loaded at 5000, then at 6000, then asked again at 7000 because it still holds the
        // lowest next position. That third call makes no progress and ends the loop.
        assertTrue(composite.continueLoading(6000))
        assertEquals(7000, a.next)
        assertEquals(3, a.calls)
        // b's 8000 is above the 6000 target and never the lowest, so it is never asked.
        assertEquals(0, b.calls)
        assertFalse(composite.isLoading())
        // When every loader is at the end of its source, the composite reports Long.MIN_VALUE
        // rather than a position.
        assertEquals(Long.MIN_VALUE, CallbackDispatcher(arrayOf<SequenceableLoader>(b.also { it.next = Long.MIN_VALUE }), 0).getNextLoadPositionUs())
    }

    @Test
    fun appEventStatesAreCreatedPerPairAndCounted() {
        com.facebook.n_2.applicationContext = context
        val states = CallbackDispatcher()
        val pair = AccessTokenAppIdPair("token", "app")
        assertNull(states.get(pair))
        val persisted = PersistedEvents()
        persisted.addEvents(pair, listOf(AppEvent("a"), AppEvent("b")))
        // A null token with the same app makes a separate key, which is why two keys hold three
        // events.
        persisted.addEvents(AccessTokenAppIdPair(null, "app"), listOf(AppEvent("c")))
        states.addPersistedEvents(persisted)
        assertEquals(3, states.getEventCount())
        assertEquals(2, states.get(pair)!!.accumulatedEvents.size)
        assertEquals(2, states.keySet().size)
    }

    @Test
    fun initRetryBacksOffUntilSuccess() {
        val initializer = w0()
        val heard = mutableListOf<Any?>()
        initializer.g = object : w0.InitListener {
            override fun d(error: AdError) { heard.add(error.code) }
            override fun onSuccess(response: InitResponse) { heard.add(response.endpoint) }
        }
        val callback = CallbackDispatcher(v0_2(initializer), 0)
        // The delay starts at 1000 and doubles after each failure up to a cap of 60000: 1000,
        // 2000, …, 32000, then 60000 twice.
        val delays = (1..8).map { callback.onFail(AdError(2, "down")); initializer.h }
        assertEquals(listOf(1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 60000L), delays)
        callback.onSuccess(InitResponse("host"))
        // A success resets the delay to zero.
        assertEquals(0L, initializer.h)
        assertEquals("host", heard.last())
        initializer.f.add("pending")
        // Once the pending list is non-empty, a failure neither schedules a retry nor reaches the
        // listener.
        callback.onFail(AdError(2, "down"))
        assertEquals(0L, initializer.h)
        // Nine entries: eight failures and the one success, so the last failure went unreported.
        assertEquals(9, heard.size)
    }

    @Test
    fun channelSetupRegistersHandlerOnNamedChannel() {
        val handlers = mutableMapOf<String, BinaryMessenger.BinaryMessageHandler?>()
        val executor = object : DartExecutor {
            override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {}
            override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
                handlers[channel] = handler
            }
        }
        // Case 8 registers on the spellcheck channel and case 3 on the mouse cursor channel.
        CallbackDispatcher(executor, 8)
        CallbackDispatcher(executor, 3)
        assertEquals(setOf("flutter/spellcheck", "flutter/mousecursor"), handlers.keys)
        val call = ByteBuffer.wrap(byteArrayOf(7, 3, 'a'.code.toByte(), 'c'.code.toByte(), 't'.code.toByte(), 0))
        // A non-null starting value lets assertNull prove that a reply was sent and that it was
        // null.
        var replied: Any? = "none"
        handlers["flutter/spellcheck"]!!.onMessage(call) { replied = it }
        assertNull(replied)
    }

    @Test
    fun platformViewCallsAreParsedAndAnswered() {
        val seen = mutableListOf<Any>()
        val channel = PlatformViewsChannel()
        val handlerCalls = object : m_2(null) {
            override fun d(request: PlatformViewCreationRequest) { seen.add(request) }
            override fun i(touch: PlatformViewTouch) { seen.add(touch) }
            override fun e(viewId: Int) { throw IllegalStateException("no view $viewId") }
        }
        val dispatcher = CallbackDispatcher(channel, 0)
        val replies = mutableListOf<Any?>()
        val result = ReplyResult(JSONMessageCodec.INSTANCE) { replies.add(JSONMessageCodec.INSTANCE.decodeMessage(it)?.toString()) }
        // With no handler attached the call gets no reply at all, not even an error.
        dispatcher.onMethodCall(MethodCall("create", mapOf("id" to 3, "viewType" to "map", "direction" to 1)), result)
        assertTrue(replies.isEmpty())
        channel.handler = handlerCalls
        // The params bytes reach the request unchanged.
        dispatcher.onMethodCall(MethodCall("create", mapOf("id" to 3, "viewType" to "map", "direction" to 1, "params" to byteArrayOf(9))), result)
        val request = seen[0] as PlatformViewCreationRequest
        assertEquals(listOf(3, "map", 1, 9.toByte()), listOf(request.viewId, request.viewType, request.direction, request.params.get(0)))
        // The touch arguments are positional: index 9 is the x precision (1.5) and index 15 the
        // motion event id (7).
        dispatcher.onMethodCall(MethodCall("touch", listOf(3, 10L, 20, 0, 1, null, null, 0, 0, 1.5, 2.0, 0, 0, 0, 0, 7)), result)
        val touch = seen[1] as PlatformViewTouch
        assertEquals(listOf(1.5f, 7L), listOf(touch.xPrecision, touch.motionEventId))
        // An exception from the handler comes back as an error reply that carries the exception
        // text.
        dispatcher.onMethodCall(MethodCall("dispose", mapOf("id" to 4)), result)
        dispatcher.onMethodCall(MethodCall("resize", null), result)
        // Successful calls are answered with a JSON array holding a single null.
        assertEquals("[null]", replies[0])
        assertEquals("[null]", replies[1])
        assertTrue((replies[2] as String).startsWith("[\"error\",\"java.lang.IllegalStateException: no view 4"))
        // "resize" with null arguments gets a reply that decodes to null.
        assertNull(replies[3])
    }

    @Test
    fun mraidCallbacksReachTheView() {
        val view = MraidView(context)
        val loaded = mutableListOf<String>()
        view.listener = object : MraidViewListener {
            override fun onLoaded(view: MraidView) { loaded.add("loaded") }
            override fun onShown() {}
            override fun onClose(view: MraidView) { loaded.add("closed") }
            override fun onExpired(error: IabError) {}
            override fun onLoadFailed(error: IabError) { loaded.add("failed ${error.code}") }
            override fun onShowFailed(error: IabError) {}
            override fun onMediaAction(view: MraidView, action: actions.MediaAction) {}
            override fun onOpenUrl(view: MraidView, url: String, source: MraidView) {}
            override fun onOpenInStore(view: MraidView, url: String, source: MraidView) {}
            override fun onOpenInApp(view: MraidView, url: String, source: MraidView) {}
            override fun onJsMessage(message: String) {}
        }
        view.cacheControl = CacheControl.FullLoad
        val callbacks = CallbackDispatcher(view, 0)
        val adView = MraidAdView(context)
        val webView = android.webkit.WebView(context)
        // A data: URL page load does not count as the ad loading.
        callbacks.onPageLoaded(adView, "data:text/html,<html></html>", webView, false)
        assertTrue(loaded.isEmpty())
        callbacks.onPageLoaded(adView, "https://ad.test/", webView, false)
        callbacks.onLoadFailed(adView, IabError(3, "x"))
        callbacks.onClose(adView)
        assertEquals(listOf("loaded", "failed 3", "closed"), loaded)
        assertFalse(callbacks.onExpand(adView, mraid.MraidWebView(context), mraid.MraidOrientation(true, -1), false))

        val vast = e_2()
        CallbackDispatcher(vast, 0).onCloseClick()
        assertEquals(5, vast.closedWith.code)
    }

    @Test
    fun replyAndTaskBridgesAnswerOnce() {
        val replies = mutableListOf<Any?>()
        // Case 0 answers an IgnorableException with a plain null result.
        CallbackDispatcher(pigeon.Reply { replies.add(it) }, 0).onFailure(IgnorableException("skip"))
        // Case 19 answers with an error list whose first element is the exception's simple class
        // name.
        CallbackDispatcher(pigeon.Reply { replies.add(it) }, 19).onFailure(IgnorableException("skip"))
        // The Int 5 is answered as the Long 5.
        CallbackDispatcher(pigeon.Reply { replies.add(it) }, 21).onSuccess(5)
        assertEquals(listOf(null), replies[0])
        assertEquals("IgnorableException", (replies[1] as List<*>)[0])
        assertEquals(listOf(5L), replies[2])

        val value = runBlocking {
            // A successful Task resumes the coroutine with its result; a failed one resumes it
            // with the Task's exception.
            suspendCancellableCoroutine<Any?> { cont -> CallbackDispatcher(cont, 0).onComplete(Tasks.forResult("done")) }
        }
        assertEquals("done", value)
        val failure = runCatching {
            runBlocking {
                suspendCancellableCoroutine<Any?> { cont ->
                    CallbackDispatcher(cont, 0).onComplete(Tasks.forException(IllegalStateException("bad")))
                }
            }
        }
        assertEquals("bad", failure.exceptionOrNull()!!.message)
    }

    @Test
    fun adAndVisibilityCallbacksReachTheirTargets() {
        val adView = io.bidmachine.AdView()
        val heard = mutableListOf<String>()
        adView.externalListener = object : io.bidmachine.AdListener<io.bidmachine.AdView> {
            override fun onAdLoaded(ad: io.bidmachine.AdView) { heard.add("loaded shown=${ad.showRequested}") }
            override fun onAdLoadFailed(ad: io.bidmachine.AdView, error: AdError) { heard.add("failed ${error.code}") }
            override fun onAdShowFailed(ad: io.bidmachine.AdView, error: AdError) {}
            override fun onAdImpression(ad: io.bidmachine.AdView) {}
            override fun onAdClicked(ad: io.bidmachine.AdView) { heard.add("clicked") }
            override fun onAdExpired(ad: io.bidmachine.AdView) {}
        }
        val listener = CallbackDispatcher(adView, 0)
        // The listener is told of the load before showRequested is set, which is why it reads
        // false.
        listener.onAdLoaded(adView)
        listener.onAdClicked(adView)
        listener.onAdLoadFailed(adView, AdError(3, "none"))
        assertEquals(listOf("loaded shown=false", "clicked", "failed 3"), heard)
        assertTrue(adView.showRequested)

        val processed = mutableListOf<String>()
        val process = object : io.bidmachine.AdProcessCallback {
            override fun processLoadSuccess() {}
            override fun processFinished() {}
            override fun processClosed() {}
            override fun processVisibilityTrackerImpression() { processed.add("impression") }
            override fun processVisibilityTrackerShown(): Boolean { processed.add("shown"); return true }
        }
        val tracker = CallbackDispatcher(io.bidmachine.ViewAdObject(process), 0)
        // The tracker passes on the callback's true result.
        assertTrue(tracker.onVisibilityShown())
        tracker.onVisibilityImpression()
        assertEquals(listOf("shown", "impression"), processed)

        val provider = CallbackDispatcher(di.InstanceFactory(context), 0)
        val first = provider.get() as factories.StoreFactory.Store
        // Each get builds a new Store; instances are never reused.
        assertTrue(first !== provider.get())
        assertEquals("store_3.preferences_pb", first.file.name)
    }
}
