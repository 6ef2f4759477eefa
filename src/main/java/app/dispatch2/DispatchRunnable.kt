/*
 * Packs one of many small deferred actions into a single Runnable. The constructor stores an
 * integer opcode and three untyped slots. run() switches on the opcode, casts the slots to the
 * types that branch expects and performs the action, so each caller must pair an opcode with
 * matching argument types; a mismatch only shows up as a ClassCastException when the runnable
 * executes. The branches cover playback-queue tracking, observer swaps, surface syncing,
 * reflective billing queries, ad loading and showing with error fallbacks, emoji font loading,
 * video encoder session setup, audio callback registration and forwarding to static helpers.
 * Nothing is kept between runs except what the target objects themselves hold.
 */
package app.dispatch2

import app.dispatch.DefaultEmojiConfig
import app.dispatch.SurfaceRequest
import app.dispatch3.ResultUtils
import app.dispatch3.SerialExecutor
import ads.bridge.AdCallbackBridge
import ads.mediation.AdEventDispatcher
import ads.mediation.AdObject
import ads.mediation.AdRegistry
import ads.mediation.AdShownCallback
import ads.mediation.AdTask
import ads.mediation.ShowableGamAd
import ads.mediation.TaskCompletionLatch
import audio.AudioSource
import audio.AudioStreamHolder
import audio.RecordingCallback
import audiocallback.AudioStreamCallback
import audiocompat.AudioRecordCompat
import billing.BillingClientWrapper
import billing.BillingClientWrapperV5
import billing.PurchaseQuery
import billing.QueryResponseHandler
import billing.ReflectionUtils
import cache.CacheManager
import camera.StateObserver
import camera.SurfaceListenerRegistry
import camera.Timebase
import checks.Checks
import com.google.common.collect.ImmutableList
import collect.ImmutableListBuilder
import common.MediaPeriodQueueTracker
import util.VisibilityUtils
import compat.SurfaceSyncCompat
import crashshield.CrashShieldHandler as CrashShield
import emoji.FontMetadataLoader
import emoji.MetadataLoadCallback
import emojiinit.EventSink
import errors.AdError2
import common.Action
import common.Callback
import com.google.common.util.concurrent.Futures.immediateFailedFuture
import futures.Futures
import graphics.TransactionFactory
import internalads.InternalAd
import internalads.InternalAdLoadCallback
import internalads.InternalAdShowDispatcher
import internalads.InternalAdShowListener
import internalads.ShowableInternalAd
import logging.Logger
import messaging.IntentHandler
import video.FlagHolder as OutputFlagHolder
import prefs.PreferencesHelper
import proxy.ArgsInvocationHandler
import recording.ConfigureResolver
import recording.Recorder
import recording.SessionFutureResolver
import recording.SurfaceUpdateListener
import recording.VideoOutputHandler
import recording.VideoSpec
import adcore.ErrorReporter
import runnables.PendingRunnable
import source.MediaPeriodId
import states.StateNames
import store.KeyValueStore
import support.EntryProcessor
import com.google.common.base.Preconditions
import values.KeyedValue
import video.EncoderEntry
import video.FlagHolder
import video.VideoEncoderSession

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.SurfaceView
import android.view.ViewGroup

import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6_2
import com.inmobi.media.C2_2
import com.inmobi.media.Ja_2
import com.inmobi.media.N8
import com.inmobi.media.Of
import com.inmobi.media.Pa_2
import com.inmobi.media.T8_2
import com.inmobi.media.U0_2
import com.inmobi.media.Ub_2
import com.inmobi.media.Ve
import com.inmobi.media.Ye
import com.inmobi.media.ag
import com.inmobi.media.g7_2
import com.inmobi.media.yc_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface

import io.bidmachine.AdsFormat

import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * target is the object acted on, and firstArg and secondArg are the branch-specific inputs. All
 * three are typed Any? so that one class can carry every opcode. Only references are stored, so
 * the runnable sees whatever state those objects have at the moment it runs, not when it was
 * built.
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    /**
     * Opcodes 0 to 28 have their own branches. Any other value falls into the final else branch,
     * so an unrecognised opcode is handled as that last forwarding case rather than rejected.
     */
    override fun run() {
        when (this.opcode) {
            0 -> {
                val listener = this.target as QueueUpdateListener
                // firstArg is a list builder, and the queue is whatever it holds at run time.
                val queue = (this.firstArg as ImmutableListBuilder).build()
                val collector = listener.analyticsCollector
                val player = collector.player
                val tracker = collector.queueTracker
                // The tracker's queue is always replaced, even by an empty list. The playing and
                // reading periods are only overwritten when the new queue has entries, so an empty
                // update keeps the previous playing and reading periods.
                tracker.mediaPeriodQueue = ImmutableList.copyOf(queue)
                if (!queue.isEmpty()) {
                    // The head of the queue becomes the playing period and secondArg supplies the
                    // reading period. For example, queue [A, B] with secondArg B gives playing A
                    // and reading B.
                    tracker.playingMediaPeriod = queue[0] as MediaPeriodId
                    tracker.readingMediaPeriod = this.secondArg as MediaPeriodId
                }
                // The current player period is derived only when none is known yet. It comes from
                // the player, the new queue, the playing period and the tracker's period; a value
                // that already exists survives the update unchanged.
                if (tracker.currentPlayerMediaPeriod == null) {
                    tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriod(
                        player,
                        tracker.mediaPeriodQueue,
                        tracker.playingMediaPeriod,
                        tracker.period
                    )
                }
                // Timelines are refreshed after every update, empty or not, from the player's
                // current timeline. This cast requires the collector's player to be a PlayerImpl.
                tracker.updateMediaPeriodTimelines((player as PlayerImpl).getCurrentTimeline())
            }
            1 -> {
                val target: CacheManager = this.target as CacheManager
                val liveData = target.liveData as androidx.lifecycle.F_2
                // firstArg is optional. When it is present, it is passed to one call before
                // secondArg goes to the other, in that order; when it is null, only the second
                // call happens.
                val listener = this.firstArg as StateObserver?
                if (listener != null) {
                    liveData.j(listener)
                }
                liveData.f(this.secondArg as StateObserver)
            }
            2 -> {
                val target: AdCallbackBridge = this.target as AdCallbackBridge
                val surfaceView = this.firstArg as SurfaceView
                // getRootSurfaceControl returns null when the view has no attached root surface.
                // In that case the whole branch does nothing, including not running the pending
                // runnable in secondArg.
                val attachedSurfaceControl = surfaceView.getRootSurfaceControl()
                if (attachedSurfaceControl != null) {
                    val surfaceSyncGroup = SurfaceSyncCompat.createSyncGroup()
                    // The new sync group is stored on the bridge's target field before anything is
                    // added to it.
                    target.target = surfaceSyncGroup
                    // Adding the root surface control to the group must succeed, or checkTrue
                    // fails and the pending runnable never runs.
                    Checks.checkTrue(surfaceSyncGroup.add(attachedSurfaceControl, com.facebook.appevents.i_2(10)))

                    (secondArg as PendingRunnable).run()

                    com.google.android.gms.internal.ads.a.u(attachedSurfaceControl, TransactionFactory.create())
                }
            }
            3 -> {
                // queries the billing client through reflection, answering via a proxied listener
                val wrapper = this.target as BillingClientWrapper
                val query = this.firstArg as PurchaseQuery
                val callback = this.secondArg as Runnable
                // The whole branch is skipped while CrashShield reports the wrapper class as
                // crashing. Any throwable from the body is handed to CrashShield against that
                // class instead of escaping run().
                if (!CrashShield.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val listenerInterface = wrapper.listenerInterface
                        // A dynamic proxy implements the listener interface that is only known at
                        // runtime. Its method calls go to QueryResponseHandler, which holds the
                        // wrapper, the query and the callback, so the billing response reaches the
                        // callback through that handler.
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerInterface.classLoader,
                            arrayOf<Class<*>>(listenerInterface),
                            QueryResponseHandler(wrapper, query, callback)
                        )
                        val billingClientClass = wrapper.billingClientClass
                        val queryMethod = wrapper.queryMethod
                        var billingClient: Any? = null
                        // Reading the client instance is guarded separately, per wrapper instance.
                        // If the instance is flagged, or the getter throws, billingClient stays
                        // null.
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                billingClient = wrapper.billingClient
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(wrapper, e)
                            }
                        }
                        // Reflectively calls queryMethod on billingClient, passing the product
                        // type and the proxy as its two arguments.
                        ReflectionUtils.invokeMethod(billingClientClass, queryMethod, billingClient, query.productType, listenerProxy)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(BillingClientWrapper::class.java, e)
                    }
                }
            }
            4 -> {
                // builds the query params through reflection before querying the billing client
                val wrapper = this.target as BillingClientWrapperV5
                val query = this.firstArg as PurchaseQuery
                val callback = this.secondArg as Runnable
                if (!CrashShield.isObjectCrashing(BillingClientWrapperV5::class.java)) {
                    try {
                        val listenerInterface = wrapper.listenerInterface
                        val classLoader = listenerInterface.classLoader
                        val classes = arrayOf<Class<*>>(listenerInterface)
                        val args = arrayOf<Any?>(query, callback)
                        // Unlike opcode 3, the proxy here uses ArgsInvocationHandler, given the
                        // wrapper, an array holding the query and callback, and the integer 3.
                        val listenerProxy = Proxy.newProxyInstance(classLoader, classes, ArgsInvocationHandler(wrapper, args, 3))
                        val billingClientClass = wrapper.billingClientClass
                        val queryMethod = wrapper.queryMethod
                        var queryParams: Any? = null
                        // The client is read under the same per-instance guard as in opcode 3, and
                        // falls back to null when flagged or failing.
                        val billingClient: Any? = if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                wrapper.billingClient
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(wrapper, e)
                                null
                            }
                        } else {
                            null
                        }
                        // The params object is built by three reflective calls in sequence: a
                        // static newBuilder on the params class (hence the null receiver), the
                        // product-type setter on that builder, then build on the builder the
                        // setter returned.
                        val builderClass = wrapper.queryParamsBuilderClass
                        // If the wrapper is flagged, or any of the three steps throws, queryParams
                        // stays null and the later steps are not attempted.
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                val builder = ReflectionUtils.invokeMethod(wrapper.queryParamsClass, wrapper.newBuilderMethod, null)
                                val typedBuilder = ReflectionUtils.invokeMethod(builderClass, wrapper.setProductTypeMethod, builder, query.productType)
                                queryParams = ReflectionUtils.invokeMethod(builderClass, wrapper.buildMethod, typedBuilder)
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(wrapper, e)
                            }
                        }
                        // The query receives the built params object and the proxy, where opcode 3
                        // passes the raw product type instead.
                        ReflectionUtils.invokeMethod(billingClientClass, queryMethod, billingClient, queryParams, listenerProxy)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(BillingClientWrapperV5::class.java, e)
                    }
                }
            }
            5 -> {
                val target: AdRegistry = this.target as AdRegistry
                val task = this.firstArg as AdTask
                val format = this.secondArg as AdsFormat

                // The ad task runs synchronously on this thread, so its entry is removed only
                // after run() returns. If run() throws, the removal below never happens.
                task.run()

                // signedData is read after the task has run, and that value is used as the key to
                // remove.
                val signedData = task.signedData
                // Removal happens under the registry's lock, which guards adsByFormat. A format
                // with no inner map is ignored, and removing a key that is absent from the inner
                // map changes nothing.
                synchronized(target.lock) {
                    val inner = target.adsByFormat[format] as MutableMap<Any?, Any?>?
                    if (inner != null) {
                        inner.remove(signedData)
                    }
                }
            }
            6 -> {
                val target: AdObject = this.target as AdObject
                val context = this.firstArg as Context
                val latch = this.secondArg as TaskCompletionLatch
                try {
                    // State is set to 2 before load is called. If load throws, the error is
                    // reported and the latch is signalled, so anything waiting on it is released
                    // even on failure.
                    target.state = 2
                    target.load(context, latch)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                    AdError2.create("Exception loading InternalGAM object", e)
                    latch.signal()
                }
            }
            7 -> {
                val target: ShowableGamAd = this.target as ShowableGamAd
                val activity = this.firstArg as Activity
                val adShownCallback = this.secondArg as AdShownCallback
                try {
                    // State is set to 4 before show. If show throws, the error is reported, and
                    // the callback, which must be an AdEventDispatcher here, is told the show
                    // failed with the wrapped error.
                    target.state = 4
                    target.show(activity, adShownCallback)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                    val adError = AdError2.create("Exception showing InternalGAM object", e)
                    (adShownCallback as AdEventDispatcher).notifyShowFailed(adError)
                }
            }
            8 -> {
                val target: FlagHolder = this.target as FlagHolder
                // Exactly one of the two runnables runs, chosen by the flag as it reads when run()
                // executes: true runs firstArg, false runs secondArg.
                if (target.flag) {
                    (this.firstArg as Runnable).run()
                } else {
                    (this.secondArg as Runnable).run()
                }
            }


            // Hands the encoder entry and the map entry to the processor, in that order.
            9 -> {
                (this.target as EntryProcessor).processEntry(this.firstArg as EncoderEntry, this.secondArg as Map.Entry<*, *>)
            }
            10 -> {
                // Same selection as opcode 8. OutputFlagHolder is an import alias of
                // video.FlagHolder, so both opcodes act on the same type.
                if ((this.target as OutputFlagHolder).flag) {
                    (this.firstArg as Runnable).run()
                } else {
                    (this.secondArg as Runnable).run()
                }
            }


            11 -> {
                val target: InternalAd = this.target as InternalAd
                val context = this.firstArg as Context
                val callback = this.secondArg as InternalAdLoadCallback
                // Same state convention as opcode 6, but a failure is reported to the load
                // callback's onLoadFailed, with the ad and the wrapped error, instead of
                // signalling a latch.
                try {
                    target.state = 2
                    target.load(context, callback)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                    callback.onLoadFailed(target, AdError2.create("Exception loading InternalAd object", e))
                }
            }
            12 -> {
                val target: ShowableInternalAd = this.target as ShowableInternalAd
                val activity = this.firstArg as Activity
                val showListener = this.secondArg as InternalAdShowListener
                try {
                    // Same pattern as opcode 7, except that a failure goes to onShowFailed on the
                    // listener, which must be an InternalAdShowDispatcher.
                    target.state = 4
                    target.show(activity, showListener)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                    val adError = AdError2.create("Exception showing InternalAd object", e)
                    (showListener as InternalAdShowDispatcher).onShowFailed(adError)
                }
            }
            13 -> {
                val target: EventSink = this.target as EventSink
                val initCallback = this.firstArg as PreferencesHelper
                val executor = this.secondArg as ThreadPoolExecutor

                try {
                    // A null config means no font provider was found. Throwing here routes that
                    // case into the same catch block as any other failure.
                    val config = DefaultEmojiConfig.create(target.context as Context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }

                    // The loader must be a FontMetadataLoader; otherwise the cast throws and is
                    // handled by the catch block below.
                    val loader = config.metadataLoader as FontMetadataLoader
                    // The supplied thread pool is handed to the loader while holding the loader's
                    // own lock.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }

                    config.metadataLoader.load(MetadataLoadCallback(initCallback, executor))
                } catch (e: Throwable) {
                    // On any failure, including a missing provider, the helper receives the
                    // throwable and the pool is shut down.
                    initCallback.onLoadFailed(e)
                    executor.shutdown()
                }
            }
            14 -> {
                val intent = this.firstArg as Intent
                val source = this.secondArg as TaskCompletionSource<Any?>
                val handler = this.target as IntentHandler
                // The finally block completes the task source with null whether or not handle
                // throws, so its task always finishes. An exception from handle still propagates
                // out of run() after that.
                try {
                    handler.handle(intent)
                } finally {
                    source.setResult(null)
                }
            }
            15 -> {
                val target: Recorder = this.target as Recorder
                val previousRequest = target.surfaceRequest
                // A previous request that has not been serviced is told no surface will be
                // provided before it is replaced. A serviced or absent request is left as it is.
                if (previousRequest != null && !previousRequest.isServiced()) {
                    target.surfaceRequest.willNotProvideSurface()
                }
                val request = this.firstArg as SurfaceRequest
                target.surfaceRequest = request
                val timebase = this.secondArg as Timebase
                target.timebase = timebase
                // The new request and timebase are stored on the recorder before setupSurface is
                // called with true.
                target.setupSurface(request, timebase, true)
            }
            16 -> {
                val target: VideoOutputHandler = this.target as VideoOutputHandler
                val surfaceRequest = this.firstArg as SurfaceRequest
                // A request that is already serviced skips session creation and falls through to
                // the warning.
                val isServiced = surfaceRequest.isServiced()
                val recorder = target.recorder
                if (!isServiced) {
                    val encoderSession = recorder.videoEncoderSession
                    // a session in state 1 or 3 that already serves this request is left alone
                    val alreadyConfigured = when (VisibilityUtils.ordinalOf(encoderSession.state)) {
                        // For example, ordinal 1 with the session holding this same request object
                        // gives true, so the request is ignored. Ordinal 1 with a different
                        // request, or ordinals 0, 2 or 4, give false and a new session is built.
                        // Any other ordinal throws.
                        0, 2, 4 -> false
                        1, 3 -> encoderSession.surfaceRequest as SurfaceRequest? === surfaceRequest
                        else -> throw IllegalStateException("State ${StateNames.nameOf(encoderSession.state)} is not handled")
                    }
                    if (!alreadyConfigured) {
                        val encoderFactory = recorder.encoderFactory
                        val executor = recorder.executor
                        val sequentialExecutor = recorder.sequentialExecutor
                        // The new session is built from the recorder's encoder factory and its two
                        // executors.
                        val newSession = VideoEncoderSession(encoderFactory, sequentialExecutor, executor)
                        val videoSpec = Recorder.resolveVideoSpec(recorder.mediaSpec) as VideoSpec
                        val encoderConfig = recorder.encoderConfig
                        // A freshly built session is expected to be at ordinal 0. Otherwise
                        // configureFuture fails at once with IllegalStateException, but the
                        // session is still installed on the recorder below.
                        val configureFuture = if (VisibilityUtils.ordinalOf(newSession.state) != 0) {
                            immediateFailedFuture<Any>(IllegalStateException("configure() shouldn't be called in ${StateNames.nameOf(newSession.state)}"))
                        } else {
                            // Configuring moves the session to state 2 and records the request.
                            // The ready and release futures are created before the configure
                            // future, from resolvers given 0 and 1.
                            newSession.state = 2
                            newSession.surfaceRequest = surfaceRequest
                            Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: $newSession")
                            newSession.readyFuture = com.facebook.appevents.g_2.i(SessionFutureResolver(newSession, 0))
                            newSession.releaseFuture = com.facebook.appevents.g_2.i(SessionFutureResolver(newSession, 1))
                            val timebase = this.secondArg as Timebase
                            val configured = com.facebook.appevents.g_2.i(ConfigureResolver(newSession, surfaceRequest, timebase, encoderConfig, videoSpec))
                            // The session's own callback on the configure result runs on the
                            // session's executor, which must be a SerialExecutor.
                            Futures.addCallback(configured, AdCallbackBridge(newSession, 24), newSession.executor as SerialExecutor)
                            // This wrapper becomes configureFuture. Under Guava semantics,
                            // cancelling it does not cancel the underlying configure future.
                            Futures.nonCancellationPropagating(configured)
                        }
                        // The new session replaces the recorder's current session before the
                        // callback is attached. The KeyValueStore callback then runs on the
                        // sequential executor once configuration succeeds or fails.
                        recorder.videoEncoderSession = newSession
                        Futures.addCallback(configureFuture, KeyValueStore(target, newSession, false, 21), sequentialExecutor)
                        // Returning skips the warning. The warning is only logged for a serviced
                        // request, or for one already held by a session at ordinal 1 or 3.
                        return
                    }
                }
                Logger.warn("Recorder", "Ignore the SurfaceRequest $surfaceRequest isServiced: ${surfaceRequest.isServiced()} VideoEncoderSession: ${recorder.videoEncoderSession} has been configured with a persistent in-progress recording.")
            }
            17 -> {
                // This branch must run on the main thread. The shared cancellation flag is set
                // before the listener is removed.
                Preconditions.checkState(ResultUtils.isMainThread(), "Surface update cancellation should only occur on main thread.")
                val cancelledFlag = this.target as AtomicBoolean
                cancelledFlag.set(true)
                val updateListener = this.secondArg as SurfaceUpdateListener
                val listenerRegistry = this.firstArg as SurfaceListenerRegistry
                (listenerRegistry.sessionConfig.listeners as ArrayList<Any?>).remove(updateListener)
                listenerRegistry.pendingListeners.remove(updateListener)
            }
            18 -> {
                val target: AudioSource = this.target as AudioSource
                // Callbacks can only be set at ordinal 0. Ordinals 1 and 2 raise an
                // AssertionError, and any other ordinal returns without changing anything.
                val state = VisibilityUtils.ordinalOf(target.state)
                if (state == 0) {
                    target.callbackExecutor = firstArg as SerialExecutor
                    target.audioCallback = secondArg as KeyValueStore
                } else if (state == 1 || state == 2) {
                    throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                }
            }
            19 -> {
                val target: AudioStreamHolder = this.target as AudioStreamHolder
                val audioStream = target.audioStream
                val callback = this.firstArg as AudioStreamCallback
                val executor = this.secondArg as SerialExecutor
                // The stream must not be started and must not be released before its callback is
                // replaced.
                Preconditions.checkState(!audioStream.started.get(), "AudioStream can not be started when setCallback.")
                audioStream.checkNotReleased()
                audioStream.callback = callback
                audioStream.callbackExecutor = executor
                // Recording callbacks are only used from API 29. Below that, only the callback and
                // executor fields are updated.
                if (Build.VERSION.SDK_INT >= 29) {
                    val previousCallback = audioStream.recordingCallback
                    // Any callback already registered is unregistered first, and the same instance
                    // is then reused rather than recreated. Repeated calls therefore keep a single
                    // recording callback, registered with the latest executor.
                    if (previousCallback != null) {
                        AudioRecordCompat.unregisterRecordingCallback(audioStream.audioRecord, previousCallback)
                    }
                    if (audioStream.recordingCallback == null) {
                        audioStream.recordingCallback = RecordingCallback(audioStream)
                    }
                    AudioRecordCompat.registerRecordingCallback(audioStream.audioRecord, executor, audioStream.recordingCallback)
                }
            }
            20 -> {
                val target: BiConsumer<String, KeyedValue> = this.target as BiConsumer<String, KeyedValue>
                // Passes the string key and then the keyed value to the consumer.
                target.accept(this.firstArg as String, secondArg as KeyedValue)
            }
            // Opcodes 21 to 28, and the else branch, only cast the three slots and forward them to
            // a static method. The argument order differs per opcode: for example, 21 passes
            // target first, while 24 passes target, then the helper object, then the context.
            21 -> {
                val target: yc_2 = this.target as yc_2
                val a1 = this.firstArg as B6_2
                val a2 = this.secondArg as String
                B6_2.a(target, a1, a2)
            }
            22 -> {
                val target: C2_2 = this.target as C2_2
                val a1 = this.firstArg as ViewGroup
                val a2 = this.secondArg as ag
                C2_2.a(target, a1, a2)
            }
            23 -> {
                val target: N8 = this.target as N8
                val a1 = this.firstArg as T8_2
                val a2 = this.secondArg as ViewGroup
                N8.a(target, a1, a2)
            }
            24 -> {
                val target: AdConfig.WebAssetCacheConfig = this.target as AdConfig.WebAssetCacheConfig
                val a1 = this.firstArg as Of
                val a2 = this.secondArg as Context
                Of.a(target, a1, a2)
            }
            25 -> {
                val target: Callback = this.target as Callback
                val a1 = this.firstArg as Pa_2
                val a2 = this.secondArg as Ja_2
                Pa_2.a(target, a1, a2)
            }
            26 -> {
                val target: U0_2 = this.target as U0_2
                val a1 = this.firstArg as Action
                val a2 = this.secondArg as Callback
                U0_2.a(target, a1, a2)
            }
            27 -> {
                val target: Ub_2 = this.target as Ub_2
                val a1 = this.firstArg as g7_2
                val a2 = this.secondArg as JSONObject
                Ub_2.a(target, a1, a2)
            }
            28 -> {
                val target: U0_2 = this.target as U0_2
                val a1 = this.firstArg as Ve
                val a2 = this.secondArg as InMobiAdRequestStatus
                Ve.a(target, a1, a2)
            }
            else -> {
                // Every opcode not matched above ends here, so the slots must hold these three
                // types, or the casts throw ClassCastException.
                val target: InMobiUnifiedIdInterface = this.target as InMobiUnifiedIdInterface
                val a1 = this.firstArg as JSONObject
                val a2 = this.secondArg as Error
                Ye.b(target, a1, a2)
            }
        }
    }
}
