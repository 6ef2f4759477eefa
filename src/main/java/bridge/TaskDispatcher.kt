/*
 * Runs one deferred job picked by the integer kind, taking its inputs from the untyped target,
 * value and extra fields and casting them to the types that job needs. The jobs cover several
 * areas: reading and writing remote config values, setting messaging auto-init, recording Flutter
 * errors to the crash reporter, screen flash, focus and metering, zoom, surface and
 * capture-pipeline updates, forwarding webview callbacks over Pigeon message channels, and
 * removing a finished request entry. Results go back through a TaskCompletionSource or
 * FutureCompleter held in the arguments rather than through a return value. A creator that passes
 * types that do not match its kind gets a ClassCastException when run executes.
 */
package bridge

import app.velmetro.ConfigEntry
import app.velmetro.ImageCallback
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.view.Surface
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import calls.ConfigCallable
import camera.CameraControl
import camera.CapturePipelineState
import camera.CropRegionProvider
import camera.FlashController
import camera.FocusMeteringAction
import camera.FocusMeteringController
import camera.FocusTimeoutTask
import camera.ZoomState
import capture.CaptureInfo
import capture.ZoomValue
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import components.ComponentContainer
import ads.bridge.RemoteConfigTask
import control.ZoomControl
import app.core.ObjectHolder
import app.dispatch.CameraException
import app.dispatch.MeteringRequest
import metadata.CrashEventInfo
import futures.FutureCompleter
import holder.DataHolder
import installation.CrashReporterHolder
import io.bidmachine.e0_2
import io.flutter.plugins.firebase.crashlytics.FlutterError
import com.google.common.collect.ImmutableList
import lists.ProfileSource
import logging.CameraLogger
import pairs.HolderPair
import codec.PigeonCodec
import processing.CaptureProcessor
import resolvable.SafeFuture
import queue.ActionQueue
import remoteconfig.ConfigValuesBuilder
import remoteconfig.RemoteConfigComponent
import remoteconfig.RemoteConfigInstance
import app.replies.ReplyChannel
import result.ResultHolder
import runnables.CallbackRunnable
import sender.CallbackWrapper
import sender.ChannelSender
import settings.AppSettings
import settings.ConfigUpdater
import support.RequestCompletionCallback
import surface.SurfaceCallback
import tracking.ActivityTracker
import tracking.MainThreadExecutor
import app.plugin.ResultCallback
import app.webview.WebViewClientHandle
import channels.BasicMessageChannel
import plugincommon.BinaryMessenger
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several deferred tasks; [kind] selects which one runs.
 */
class TaskDispatcher(val kind: Int, val target: Any?, val value: Any?, val extra: Any?) : Runnable {
    /**
     * Dispatches on kind. Any value other than 0 to 14 falls through to the else branch, so an
     * unknown kind is handled as request-listener cleanup.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Collects the default remote config state together with its parameter values
                val client = target as ComponentContainer
                val message = value as RemoteConfigMapper
                val result = extra as TaskCompletionSource<Any>
                try {
                    // Looks up the component in the container by its class. Any failure here or in
                    // the mapping below is caught and passed to the completion source, so it does
                    // not escape run.
                    val instance = (client.get(RemoteConfigComponent::class.java) as RemoteConfigComponent).instance
                    val stats = RemoteConfigMapper.toMap(instance)
                    // The state map is copied into a new HashMap so that "parameters" can be added
                    // without changing the map returned by toMap. The result holds every toMap key
                    // plus "parameters".
                    val out = HashMap(stats)
                    out["parameters"] = RemoteConfigMapper.toValues(instance.values)
                    result.setResult(out)
                } catch (e: java.lang.Exception) {
                    result.setException(e)
                }
            }
            1 -> {
                // Converts the given values to strings and applies them as remote config defaults
                val defaults = target as Map<*, *>
                val instance = value as RemoteConfigInstance
                val result = extra as TaskCompletionSource<Void>
                try {
                    val builder = ConfigValuesBuilder().apply {
                        values = HashMap()
                    }
                    for (entry in defaults.entries) {
                        // A key that is not a String makes this cast throw. The catch below turns
                        // that into a failed task, and no defaults are applied.
                        val key = entry.key as String
                        val v = entry.value
                        // Only String, Long, Int, Double, Boolean and null are stored; entries of
                        // any other type are left out of the defaults.
                        if (v is String) builder.values[key] = v
                        else if (v is Long) builder.values[key] = v.toString()
                        else if (v is Int) builder.values[key] = v.toLong().toString()
                        else if (v is Double) builder.values[key] = v.toString()
                        else if (v is Boolean) builder.values[key] = v.toString()
                        else if (v == null) builder.values[key] = null
                    }
                    // The builder is wrapped and run through ConfigCallable on the instance's own
                    // executor. Tasks.await blocks this thread until the call finishes and, under
                    // the Tasks API, must not be called on the main thread.
                    val task = RemoteConfigTask(builder)
                    val callable = ConfigCallable(2, instance, task)
                    Tasks.await(Tasks.call(instance.executor, callable))
                    // Completes only after the awaited write has returned without an exception. A
                    // failure inside the call reaches the catch as an ExecutionException.
                    result.setResult(null)
                } catch (e: java.lang.Exception) {
                    result.setException(e)
                }
            }
            2 -> {
                val arguments = value as Map<*, *>
                val result = extra as TaskCompletionSource<Any>
                try {
                    val instance = FirebaseMessaging.getInstance()
                    // requireNonNull throws when "enabled" is missing, and the cast throws when it
                    // is not a Boolean. Both reach the catch and fail the task before anything is
                    // set.
                    instance.setAutoInitEnabled(Objects.requireNonNull(arguments["enabled"]) as Boolean)
                    val reply = HashMap<String, Any>().apply {
                        // The reply value comes from a call on the messaging instance made after
                        // the setter, not from the incoming argument.
                        put("isAutoInitEnabled", instance.e.l())
                    }
                    result.setResult(reply)
                } catch (e: java.lang.Exception) {
                    result.setException(e)
                }
            }
            3 -> {
                val holder = target as ResultHolder
                val code = holder.code
                val sender = value as ChannelSender
                val wrapped = extra as CallbackWrapper
                // Forwards the holder's code and data to the sender together with the wrapped
                // callback. Nothing here waits for the send to finish.
                sender.send(code, holder.data, wrapped)
            }
            4 -> {
                val actionQueue = target as ActionQueue
                // Pending actions are cleared first. The extra runnable is then posted and runs
                // later on the handler's thread, not inline in this run.
                actionQueue.queue.clear()
                val handler = value as Handler
                handler.post(extra as Runnable)
            }
            5 -> {
                // Records a non-fatal Flutter error for the currently open session
                val holder = target as CrashReporterHolder
                val reporter = holder.reporter
                val currentThread = Thread.currentThread()
                val now = System.currentTimeMillis()
                val session = reporter.currentSession
                // The error is written only when there is no current session object, or when that
                // session's finished flag is still false. If the session has finished, the error
                // is dropped with no log.
                if (session == null || !session.finished.get()) {
                    // Converts milliseconds to whole seconds by integer division, for example
                    // 12345 ms becomes 12.
                    val timestamp = now / 1000
                    val activeSession = reporter.getCurrentSessionId()
                    // Without an open session id, only a warning is logged and the event is
                    // discarded.
                    if (activeSession == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        // The event pairs the session id and the seconds timestamp with the map
                        // from extra.
                        val event = CrashEventInfo(activeSession, timestamp, extra as Map<*, *>)
                        val configHolder = reporter.configHolder
                        val persistMsg = "Persisting non-fatal event for session $activeSession"
                        // The verbose message is built every time, but it is only written when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", persistMsg, null)
                        }
                        // Records the FlutterError from value against the thread running this
                        // task, with the type string "error" and false as the last flag.
                        configHolder.recordException(value as FlutterError, currentThread, "error", event, false)
                    }
                }
            }
            6 -> {
                val flashController = target as FlashController
                CameraLogger.log("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val now = java.lang.System.currentTimeMillis()
                // The deadline is three seconds ahead. For example, now = 10_000 gives a deadline
                // of 13_000.
                val deadline = now + TimeUnit.SECONDS.toMillis(3)
                val captureInfoRef = value as AtomicReference<*>
                // Reads whatever the atomic reference holds at this moment. If it holds null, the
                // non-null cast throws before the flash UI is applied.
                val captureInfo = captureInfoRef.get() as CaptureInfo
                // The completer in extra is completed with null right after this call returns, so
                // anyone waiting on it continues once the UI call is done.
                flashController.screenFlash.applyScreenFlashUi(deadline, captureInfo)
                (extra as FutureCompleter).complete(null)
            }
            7 -> {
                // Starts focus and metering, cancelling any earlier request
                val controller = target as FocusMeteringController
                val completer = value as FutureCompleter
                val params = extra as MeteringRequest
                // An inactive controller rejects the request before any camera state or earlier
                // request is touched.
                if (!controller.active) {
                    completer.completeExceptionally(CameraException("Camera is not active."))
                    return
                }
                val cropRegion = (controller.cameraControl.controlState.cropRegionProvider as CropRegionProvider).getCropRegion()
                // With no aspect ratio set, the ratio comes from the crop region. For example,
                // 4000x3000 gives 4/3.
                val aspectRatio = controller.aspectRatio
                    ?: (controller.cameraControl.controlState.cropRegionProvider as CropRegionProvider).getCropRegion()
                        .let { Rational(it.width(), it.height()) }
                val afPoints = params.afPoints
                // A camera that does not report CONTROL_MAX_REGIONS_AF is treated as allowing 0
                // regions. The same applies to AE and AWB below.
                val maxAf = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0
                val afList = controller.toMeteringRectangles(afPoints, maxAf, aspectRatio, cropRegion, 1)
                val aePoints = params.aePoints
                val maxAe = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0
                val aeList = controller.toMeteringRectangles(aePoints, maxAe, aspectRatio, cropRegion, 2)
                val awbPoints = params.awbPoints
                val maxAwb = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) ?: 0
                val awbList = controller.toMeteringRectangles(awbPoints, maxAwb, aspectRatio, cropRegion, 4)
                // The request fails only when all three converted lists are empty. One non-empty
                // list is enough to go on.
                if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                    completer.completeExceptionally(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    return
                }
                // The earlier focus action is removed and its completer is failed and cleared
                // before the new completer is stored, so one completer is never completed twice.
                controller.cameraControl.cancelAction(controller.currentAction)
                val activeFutureCompleter = controller.focusCompleter
                if (activeFutureCompleter != null) {
                    activeFutureCompleter.completeExceptionally(CameraException("Cancelled by another startFocusAndMetering()"))
                    controller.focusCompleter = null
                }
                controller.cameraControl.cancelAction(controller.aeAwbAction)
                val activeFutureAeAwb = controller.cancelCompleter
                if (activeFutureAeAwb != null) {
                    activeFutureAeAwb.completeExceptionally(CameraException("Cancelled by another startFocusAndMetering()"))
                    controller.cancelCompleter = null
                }
                // cancel(true) may interrupt a running reset task. The field is then cleared so a
                // later request does not cancel the same future again.
                val rFuture = controller.resetFuture
                if (rFuture != null) {
                    rFuture.cancel(true)
                    controller.resetFuture = null
                }
                // The new completer is stored before the repeating request is refreshed and the
                // new action is added.
                controller.focusCompleter = completer
                var currentAf = afList.toTypedArray()
                var currentAe = aeList.toTypedArray()
                var currentAwb = awbList.toTypedArray()
                val currentAction = controller.currentAction
                controller.cameraControl.cancelAction(currentAction)
                val rFutures = controller.resetFuture
                if (rFutures != null) {
                    rFutures.cancel(true)
                    controller.resetFuture = null
                }
                val tFutures = controller.timeoutFuture
                if (tFutures != null) {
                    tFutures.cancel(true)
                    controller.timeoutFuture = null
                }
                // The rectangles are stored on the controller before updateRepeating is called.
                // Its return value is the id given to the new action.
                controller.afRectangles = currentAf
                controller.aeRectangles = currentAe
                controller.awbRectangles = currentAwb
                var updateId = 0L
                // With AF rectangles, AF is enabled and a trigger is started. Without them, AF is
                // marked skipped and only the repeating request is updated.
                if (currentAf.size > 0) {
                    controller.afEnabled = true
                    controller.afSkipped = false
                    controller.afTriggered = false
                    updateId = controller.cameraControl.updateRepeating()
                    controller.startAfTrigger(true)
                } else {
                    controller.afEnabled = false
                    controller.afSkipped = true
                    controller.afTriggered = false
                    updateId = controller.cameraControl.updateRepeating()
                }
                controller.retries = 0
                // afModeAuto is true only when getSupportedAfMode(1) returns 1 itself.
                val afModeAuto = controller.cameraControl.getSupportedAfMode(1) == 1
                controller.currentAction = FocusMeteringAction(controller, afModeAuto, updateId)
                controller.cameraControl.addAction(controller.currentAction)
                // The focus id is raised once per request, and both timer tasks below carry this
                // new id. Tasks scheduled by an earlier request keep the older id.
                val newId = controller.focusId + 1
                controller.focusId = newId
                val runnable = FocusTimeoutTask(0, newId, controller)
                val unit = TimeUnit.MILLISECONDS
                val scheduler = controller.scheduler
                // A 5000 ms timer is scheduled for every request that reaches this point, whatever
                // its timeoutMs.
                controller.timeoutFuture = scheduler.schedule(runnable, 5000, unit)
                val timeout = params.timeoutMs
                // A reset timer is added only for a positive timeoutMs. For example, 3000
                // schedules it 3000 ms after the 5000 ms timer is set, while 0 or a negative value
                // schedules none.
                if (timeout > 0) {
                    val resetRunnable = FocusTimeoutTask(1, newId, controller)
                    controller.resetFuture = scheduler.schedule(resetRunnable, timeout, unit)
                }
            }
            8 -> {
                // Applies a zoom ratio, or resets the zoom to 1.0 when the camera is inactive
                val task = target as ZoomControl
                val deferred = value as FutureCompleter
                // When enabled, the ratio from extra is passed to the crop region provider
                // together with the completer, and then the repeating request is refreshed.
                val targetVal = extra as ZoomValue
                if (!task.enabled) {
                    // The ratio is reset to 1.0 and read back under the same lock on the zoom
                    // state, so the published value matches the reset. The completer is then
                    // failed.
                    val zoomValue = synchronized(task.zoomState as ZoomState) {
                        (task.zoomState as ZoomState).setZoomRatio(1.0f)
                        ZoomValue.fromZoomState(task.zoomState as ZoomState)
                    }
                    task.setZoomValue(zoomValue)
                    deferred.completeExceptionally(CameraException("Camera is not active."))
                    return
                }
                (task.cropRegionProvider as CropRegionProvider).applyZoom(targetVal.zoomRatio, deferred)
                (task.cameraControl as CameraControl).updateRepeating()
            }
            9 -> {
                val surfaceCallback = target as SurfaceCallback
                // Passes the session from value and the surface from extra straight to the
                // listener's onSurfacePrepared.
                surfaceCallback.listener.onSurfacePrepared(value as CameraCaptureSession, extra as Surface)
            }
            10 -> {
                val processor = target as ConfigUpdater
                val dataSupplier = value as ProfileSource
                val profiles = dataSupplier.entries
                val strategy = processor.processor
                val settings = strategy.settings
                val pipelineState = strategy.pipelineState
                // Replaces the stored entries with an immutable copy, so later changes to the
                // source list do not reach the pipeline state.
                pipelineState.entries = ImmutableList.copyOf(profiles)
                // The first and selected entries change only for a non-empty list. An empty list
                // keeps their earlier values.
                if (!profiles.isEmpty()) {
                    pipelineState.firstEntry = profiles[0] as ConfigEntry
                    pipelineState.selectedEntry = extra as ConfigEntry
                }
                // The current entry is resolved only when none is set yet. An existing choice is
                // kept even if the entry list changed.
                if (pipelineState.currentEntry == null) {
                    pipelineState.currentEntry = CapturePipelineState.resolveCurrentEntry(settings, pipelineState.entries, pipelineState.firstEntry, pipelineState.params)
                }
                // The settings snapshot is applied last, after the entries and the current entry
                // are in place.
                pipelineState.applySettings((settings as AppSettings).snapshot())
            }
            11 -> {
                val holder = (target as HolderPair).holder
                val captureProcessor = (holder as DataHolder).captureProcessor as CaptureProcessor
                val pair = value as Pair<*, *>
                // Both pair elements and the image callback are cast to nullable types, so null
                // values reach process unchanged.
                captureProcessor.process(pair.first as Int?, pair.second as ConfigEntry?, extra as ImageCallback?)
            }
            12 -> {
                // Forwards the client certificate request to the Flutter side
                val channel = ReplyChannel(7)
                val client = target as WebViewClientHandle
                val api = client.api
                // The arguments are sent in this order: client handle, WebView, request. The codec
                // encodes them in that order.
                val args = arrayOfNulls<Any>(3)
                args[0] = client
                val view = value as WebView
                args[1] = view
                val request = extra as ClientCertRequest
                args[2] = request
                val registrar = api.registrar
                val codec = registrar.codec()
                // The channel name has to match the handler registered on the Dart side of the
                // same Pigeon API.
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest"
                // A new channel is built for each call, using the registrar's messenger and codec.
                val messageChannel = BasicMessageChannel(registrar.messenger as BinaryMessenger, channelName, codec, null)
                val encodedArgs = PigeonCodec.wrapArgs(*args)
                val callback = com.unity3d.ads.core.data.datasource.a(7, channel)
                // The reply from the Dart side is handled by the callback built around channel
                // with the argument 7.
                messageChannel.send(encodedArgs, callback)
            }
            13 -> {
                // Forwards the resource loading request to the Flutter side
                val channel = ReplyChannel(7)
                val client = target as WebViewClientHandle
                val api = client.api
                val args = arrayOfNulls<Any>(3)
                args[0] = client
                val view = value as WebView
                args[1] = view
                val request = extra as WebResourceRequest
                args[2] = request
                val registrar = api.registrar
                val codec = registrar.codec()
                // Works like kind 12. Only the request type, the channel name and the callback's
                // first argument, 8, differ.
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"
                val messageChannel = BasicMessageChannel(registrar.messenger as BinaryMessenger, channelName, codec, null)
                val encodedArgs = PigeonCodec.wrapArgs(*args)
                val callback = com.unity3d.ads.core.data.datasource.a(8, channel)
                messageChannel.send(encodedArgs, callback)
            }
            14 -> {
                val context = target as Context
                val method = value as String
                // The activity check uses the result of e0_2.n applied to the string, not the raw
                // string.
                val appName = e0_2.n(method)
                val callback = extra as ResultCallback
                val appActivity = ActivityTracker.isActive(context, appName)
                // The check runs on this thread. Only the callback invocation, with the result, is
                // handed to MainThreadExecutor.
                MainThreadExecutor.execute(CallbackRunnable(12, callback, appActivity))
            }
            else -> {
                // Logs the callback and the holder, then removes the first entry equal to extra
                // from the delegate list. If no entry matches, nothing is removed.
                val client = target as ObjectHolder
                Log.d("RequestMonitor", "RequestListener ${value as RequestCompletionCallback} done $client")
                (client.delegate as MutableList<Any?>).remove(extra as SafeFuture?)
            }
        }
    }
}
