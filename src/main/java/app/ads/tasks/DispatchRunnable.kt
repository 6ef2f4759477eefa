/*
 * Runs one deferred action picked by an integer code, casting its two untyped arguments to the
 * types that code expects, so a single Runnable class can be posted to executors and handlers from
 * many call sites. The codes cover playback events, GL surface setup for single-input and
 * dual-input renderers, future completion, recording and observer bookkeeping, ad controller
 * callbacks, GAM load and revenue callbacks, and one step of a waterfall ad load. Each branch
 * reads state from its first argument and acts on the second. Pairing a code with arguments of
 * other types throws at the cast when run() executes, not when the runnable is built.
 */
package app.ads.tasks

import adcontrol.AdController
import adresults.ControllerError
import adresults.ControllerEvent
import adtasks.AdLoadTask
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.text.TextUtils
import android.view.Surface
import app.ads.gam.BannerAdAdapter
import app.ads.gam.BannerPaidEventHandler
import app.ads.gam.GamAdUtils
import app.ads.gam.InterstitialAdAdapter
import app.ads.gam.InterstitialPaidEventHandler
import app.ads.gam.RewardedAdAdapter
import callbacks.BannerLoadCallback
import callbacks.InterstitialLoadCallback
import callbacks.RewardedLoadCallback
import callbacks.TaggedCallback
import camera.CameraSurfaceRequest
import camera.SurfaceOutputEvent
import cameraimpl.ObserverRegistry
import cameraimpl.ObserverRegistryImpl
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.TaskCompletionSource
import consumers.DispatchConsumer
import dualrender.DualSurfaceReleaseCallback
import dualrender.DualSurfaceRenderer
import errors.AdError2
import executors.TaskExecutor
import functional.ValueConsumer
import futures.FutureCompleter
import futures.PendingFuture
import gl.GlChecks
import handlers.ResultConsumer
import holders.RendererHolder
import imaging.BitmapTarget
import interactions.ButtonEventLogger
import interactions.ButtonEventTracker
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.Waterfall
import listeners.TaggedListener
import mediation.InternalAd
import mediation.LoadResult
import playback.Item
import playback.PlayerController
import playback.Session
import player.Player
import recording.ObserverEntry
import recording.RecorderController
import recording.RecorderSurfaceHolder
import recording.RecordingEvent
import recording.RecordingSession
import render.GlRenderer
import render.OutputSurface
import render.PendingTask
import render.RenderSurface
import render.SurfaceReleaseCallback
import render.SurfaceRenderer
import service.IntentHandler
import service.ResultCallable
import state.UpdateReceiver
import threading.Dispatch
import threading.TaskRunner
import updates.StateUpdate
import waterfall.AdLoadListener
import waterfall.AdTask
import waterfall.LoaderEvent
import waterfall.WaterfallLoader
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several deferred actions, selected by [taskType],
 * on [primaryArg] and [secondaryArg].
 *
 * @property taskType    Task identifier.
 * @property primaryArg  Main target argument.
 * @property secondaryArg Additional argument.
 */
class DispatchRunnable(
    val taskType: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : Runnable {

    /**
     * Only the waterfall branch (16) and the callable branch (18) catch anything. A failure in any
     * other branch propagates to whatever thread or executor runs this.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 to 28 are matched exactly, and every other value falls through to the final
        // branch.
        when (taskType) {
            0 -> {
                // The event may be null; it is passed along as is.
                val event = secondaryArg as PlaybackEvent?
                val dispatcher = ((primaryArg as RendererHolder).renderer as MediaRenderer).eventDispatcher
                val handler = dispatcher.handler
                if (handler != null) {
                    // The event is posted, tagged 9, to the dispatcher's own handler instead of
                    // being delivered on this thread. When the dispatcher has no handler, the
                    // event is dropped without notice.
                    handler.post(EventRunnable(dispatcher, event, 9))
                }
            }
            1 -> {
                // Both the target and the bitmap may be null; the static helper receives them
                // unchanged.
                BitmapTarget.display(primaryArg as BitmapTarget?, secondaryArg as Bitmap?)
            }
            // The completer is given a null result first, and the pending future is cancelled with
            // true afterwards.
            2 -> {
                (primaryArg as FutureCompleter).complete(null)
                (secondaryArg as PendingFuture).cancel(true)
            }
            // Finds the player keyed by the item in the owning controller's pool and activates it.
            // If no player exists for that key, the cast to Player throws.
            3 -> {
                val owner = (primaryArg as Session).owner
                val item = secondaryArg as Item
                ((owner.target as PlayerController).pool.players.get(item.key) as Player).setActive(true)
            }
            4 -> {
                val player = primaryArg as Player
                // The pending flag is cleared before open() is called, and the URI passed to
                // open() may be null.
                player.pending = false
                player.open(secondaryArg as Uri?)
            }
            5 -> {
                (primaryArg as SurfaceRenderer).pendingTasks.add(secondaryArg as PendingTask?)
            }
            // Asks the output for a Surface on the GL executor, giving it a DispatchConsumer with
            // code 2 bound to this renderer and output. The surface is then registered with the GL
            // renderer and stored under its output, so the same output can find it later.
            6 -> {
                val renderer = primaryArg as SurfaceRenderer
                val executor = renderer.glExecutor
                val output = secondaryArg as OutputSurface
                val surface = output.getSurface(executor, DispatchConsumer(2, renderer, output))
                renderer.glRenderer.registerOutputSurface(surface)
                renderer.outputSurfaces.put(output, surface)
            }
            7 -> {
                val renderer = primaryArg as SurfaceRenderer
                // The input count is raised before the GL checks below run.
                renderer.inputSurfaceCount++
                val glRenderer = renderer.glRenderer
                // The renderer must be initialised and this must be its GL thread, because the
                // SurfaceTexture built below attaches to the GL context that is current on the
                // calling thread.
                GlChecks.checkInitState(glRenderer.initialized, true)
                GlChecks.checkThread(glRenderer.glThread as Thread)
                val textureId = glRenderer.externalTextureId
                val texture = SurfaceTexture(textureId)
                val request = secondaryArg as CameraSurfaceRequest
                val resolution = request.resolution
                // Producer buffers take the requested size. For example, a 1920x1080 request gives
                // 1920x1080 frames.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val listener = TaggedListener(10, renderer, request)
                val executor = renderer.glExecutor
                request.setInfoListener(executor, listener)
                // Info updates and the release callback both run on the GL executor. The callback
                // receives the texture and the surface it was given.
                request.provideSurface(surface, executor, SurfaceReleaseCallback(renderer, request, texture, surface))
                // Each new camera frame calls the renderer back on glHandler's thread.
                texture.setOnFrameAvailableListener(renderer, renderer.glHandler)
            }
            8 -> {
                val output = primaryArg as OutputSurface
                ((secondaryArg as AtomicReference<*>).get() as ValueConsumer).accept(SurfaceOutputEvent(output))
            }
            9 -> {
                val renderer = primaryArg as DualSurfaceRenderer
                renderer.inputSurfaceCount++
                val request = secondaryArg as CameraSurfaceRequest
                val glRenderer = renderer.glRenderer
                GlChecks.checkInitState(glRenderer.initialized, true)
                GlChecks.checkThread(glRenderer.glThread as Thread)
                val isPrimary = request.isPrimary
                // A primary request binds to primaryTextureId and any other request binds to
                // secondaryTextureId.
                val textureId = if (isPrimary) glRenderer.primaryTextureId else glRenderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                val resolution = request.resolution
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val releaseCallback = DualSurfaceReleaseCallback(renderer, texture, surface)
                request.provideSurface(surface, renderer.glExecutor, releaseCallback)
                // Only the secondary texture gets a frame-available listener, so only secondary
                // frames notify the renderer. The primary texture is just stored.
                if (isPrimary) {
                    renderer.primaryTexture = texture
                } else {
                    renderer.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(renderer, renderer.glHandler)
                }
            }
            // Dual-renderer counterpart of code 6, with consumer code 3 in place of 2.
            10 -> {
                val renderer = primaryArg as DualSurfaceRenderer
                val executor = renderer.glExecutor
                val output = secondaryArg as OutputSurface
                val surface = output.getSurface(executor, DispatchConsumer(3, renderer, output))
                renderer.glRenderer.registerOutputSurface(surface)
                renderer.outputSurfaces.put(output, surface)
            }
            // The second argument is passed on untyped and may be null.
            11 -> {
                (primaryArg as ResultConsumer).accept(secondaryArg)
            }
            12 -> {
                (primaryArg as UpdateReceiver).applyUpdate(secondaryArg as StateUpdate?)
            }
            13 -> {
                val eventName = primaryArg as String?
                val buttonText = secondaryArg as String
                // Reading the field makes sure the tracker class is initialised.
                ButtonEventTracker.trackedEvents
                // The event is logged with an empty float array.
                ButtonEventLogger.logButtonEvent(eventName, buttonText, FloatArray(0))
            }
            14 -> {
                val controller = primaryArg as AdController
                val event = secondaryArg as ControllerEvent?
                val listener = controller.listener
                if (listener != null) {
                    listener.onEvent(controller, event)
                }
            }
            15 -> {
                val controller = primaryArg as AdController
                val error = secondaryArg as ControllerError?
                val listener = controller.listener
                if (listener != null) {
                    listener.onError(controller, error)
                }
            }
            // Handles one waterfall step for a single ad unit. It either skips this unit and every
            // pending unit because the cache already holds a good enough ad, or it creates an ad
            // for this unit and starts loading it.
            16 -> {
                val loader = primaryArg as WaterfallLoader
                val waterfallId = loader.gamWaterfallId
                val adCache = loader.adCache
                val format = loader.adsFormat
                val cachedAd = adCache.getBest(format)
                val unit = secondaryArg as Waterfall.Configuration.AdUnit
                val callbackExecutor = loader.callbackExecutor
                // A cheaper unit is skipped while enough ads are already cached.
                if (cachedAd != null && unit.price <= cachedAd.adUnit.price && adCache.count(format) >= loader.maxCachedAds) {
                    // Example: the best cached ad is priced 2.0, the cache count is 3 and
                    // maxCachedAds is 3. A unit priced 1.5 lands here. A unit priced 2.5, or a
                    // cache count of 2, goes on to load instead.
                    Dispatch.post(callbackExecutor, LoaderEvent(loader, 2))
                    loader.reportResult(unit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    // Each remaining pending unit is also reported as skipped before finish() ends
                    // the waterfall, so none is left without a result.
                    for (skipped in loader.pendingUnits) {
                        loader.reportResult(skipped, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    }
                    loader.finish()
                } else {
                    try {
                        // The factory receives a TaggedCallback with code 19 that is bound to this
                        // loader.
                        val ad = loader.adFactory.create(loader.adRequest, loader.adParams, loader.adsFormat, unit, TaggedCallback(loader, 19))
                        // A null ad counts as a skipped unit with an error attached, and
                        // loadNext(null) moves on to the next unit.
                        if (ad == null) {
                            Dispatch.post(callbackExecutor, LoaderEvent(loader, 3))
                            loader.reportResult(
                                unit,
                                Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                                null,
                                AdError2.fromMessage("Can't create InternalAd")
                            )
                            loader.loadNext(null)
                        } else {
                            val extras = ad.extras
                            // The waterfall id and unit id are added to the ad's extras only when
                            // the waterfall id is neither null nor empty.
                            if (!TextUtils.isEmpty(waterfallId)) {
                                extras.put("gam_waterfall_id", waterfallId)
                                extras.put("gam_ad_unit_id", unit.adUnitId)
                            }
                            val context = loader.context
                            val loadListener = AdLoadListener(loader)
                            val eventTask = AdTask(ad, 1)
                            // Event task code 1 is posted to the ad's own handler before the load
                            // task is started on the task runner. Load start is tracked last.
                            Dispatch.post(ad.eventHandler, eventTask)
                            val applicationContext = context.applicationContext
                            // The load task gets the application context, not the loader's
                            // context.
                            TaskRunner.execute(AdLoadTask(11, ad, applicationContext, loadListener))
                            loader.trackEvent(TrackEventType.AdUnitLoadStart, ad.adUnit, ad, null)
                        }
                    } catch (e: Throwable) {
                        Dispatch.logError(e)
                        loader.reportResult(
                            unit,
                            Waterfall.Result.AdUnit.Status.STATUS_SKIPPED,
                            null,
                            AdError2.create("Exception loading InternalAd object", e)
                        )
                        loader.loadNext(null)
                    }
                }
            }
            17 -> {
                (primaryArg as IntentHandler).handle(secondaryArg as Intent?)
            }
            18 -> {
                val source = secondaryArg as TaskCompletionSource<Any?>
                val callable = primaryArg as ResultCallable
                try {
                    // The callable runs on this thread. An Exception settles the task as failed,
                    // while an Error is not caught here and leaves the source unset.
                    source.setResult(callable.compute())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            19 -> {
                // The runnable, which may be null, is handed to the executor unchanged.
                val runnable = secondaryArg as Runnable?
                (primaryArg as TaskExecutor).execute(runnable)
            }
            20 -> {
                (primaryArg as RecordingSession).eventListener.accept(secondaryArg as RecordingEvent?)
            }
            21 -> {
                val controller = primaryArg as RecorderController
                val active = controller.activeSurface
                // This is a reference-equality check, so refresh() runs only when the given
                // surface is the exact instance currently active. Events for any other surface are
                // ignored.
                if ((secondaryArg as RenderSurface?) === active) {
                    controller.refresh()
                }
            }
            22 -> {
                val entry = primaryArg as ObserverEntry
                val registry: ObserverRegistry = secondaryArg as ObserverRegistryImpl
                // The entry is removed both from the registry's observer state and from its active
                // set.
                registry.state.observers.remove(entry)
                registry.activeObservers.remove(entry)
            }
            23 -> {
                // The GL renderer's callback target must be a RecorderSurfaceHolder. Its recorder
                // receives the surface, which may be null.
                val holder = (primaryArg as GlRenderer).callbackTarget as RecorderSurfaceHolder
                val surface = secondaryArg as Surface?
                holder.recorder.onSurfaceAvailable(surface)
            }
            24 -> {
                val callback = primaryArg as BannerLoadCallback
                val base = AdError2.LOAD_FAILED
                // The argument must be a LoadAdError. It is read as an AdError only to get the
                // code and message.
                val error: AdError = secondaryArg as LoadAdError
                val code = error.code
                val message = error.message
                // The load error's code and message are wrapped under LOAD_FAILED; the same
                // mapping is used for banner, interstitial and rewarded failures.
                val adError = AdError2(base, code, message)
                (callback.listener as AdLoadListener).onLoadFailed(callback.adapter as BannerAdAdapter, adError)
            }
            // The paid AdValue is converted to an estimated price and reported on the banner
            // adapter.
            25 -> {
                (primaryArg as BannerPaidEventHandler).adapter.reportRevenue(GamAdUtils.toEstimatedPrice(secondaryArg as AdValue?))
            }
            26 -> {
                val callback = primaryArg as InterstitialLoadCallback
                // The ad may be null. In that case onLoaded is still called, but with a null
                // LoadResult.
                val ad: InterstitialAd? = secondaryArg as AdManagerInterstitialAd?
                var info: LoadResult? = null
                if (ad != null) {
                    // The field path handed to the price lookup.
                    val price = GamAdUtils.extractEstimatedPrice(ad, arrayOf("zzc", "zza", "a", "a", "k", "ae"))
                    // The string form of the response info is stored next to the extracted price.
                    val responseInfo = ad.responseInfo.toString()
                    info = LoadResult(price, responseInfo)
                }
                val loadedAd: InternalAd = callback.adapter as InterstitialAdAdapter
                // The result is set on the adapter before the listener is told, so the adapter
                // already holds it when onLoaded runs.
                loadedAd.setLoadResult(info)
                (callback.listener as AdLoadListener).onLoaded(loadedAd, info)
            }
            27 -> {
                // Interstitial counterpart of code 24, using the same error mapping.
                val callback = primaryArg as InterstitialLoadCallback
                val base = AdError2.LOAD_FAILED
                val error: AdError = secondaryArg as LoadAdError
                val code = error.code
                val message = error.message
                val adError = AdError2(base, code, message)
                (callback.listener as AdLoadListener).onLoadFailed(callback.adapter as InterstitialAdAdapter, adError)
            }
            // Interstitial counterpart of code 25.
            28 -> {
                (primaryArg as InterstitialPaidEventHandler).adapter.reportRevenue(GamAdUtils.toEstimatedPrice(secondaryArg as AdValue?))
            }
            else -> {
                // Any unmatched code ends up here, not only 29, and its arguments are treated as a
                // rewarded load failure.
                val callback = primaryArg as RewardedLoadCallback
                val base = AdError2.LOAD_FAILED
                val error: AdError = secondaryArg as LoadAdError
                val code = error.code
                val message = error.message
                val adError = AdError2(base, code, message)
                (callback.listener as AdLoadListener).onLoadFailed(callback.adapter as RewardedAdAdapter, adError)
            }
        }
    }
}
