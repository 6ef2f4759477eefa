/*
 * Adapts one object to many callback interfaces: each entry point casts the stored target to the
 * type it needs and forwards the call. Where an interface is served for several target types, the
 * integer kind picks the branch. Message-channel calls unpack a positional argument list, mostly
 * register a freshly built object with the target registrar's instance manager under the first
 * argument's identifier, and then answer through the supplied MessageReply. The entry points a,
 * onReply, execute and handleRequest ignore kind entirely. Only target and kind are stored, and
 * both are fixed at construction.
 */
package com.unity3d.ads.adplayer

import codec.PigeonCodec

import app.dispatch4.WindowInsetsSnapshot
import app.dispatch4.WindowInsetsListener

import camera.ServiceHolder

import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Display
import android.view.View
import android.view.WindowManager

import androidx.media3.common.Metadata

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.MediaMetadata

import callbacks.ReplyCallback
import callbacks.ValueAction

import channel.MessageReply

import com.chartboost.sdk.impl.l
import com.chartboost.sdk.impl.sk
import com.chartboost.sdk.impl.v2_2
import com.chartboost.sdk.view.FullscreenAdActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform

import androidx.media3.common.text.CueGroup

import androidx.media3.common.util.ListenerSet

import config.RemoteConfigMapper

import camerax.AnalyzerProxy
import camerax.CameraProxyApis
import camerax.CaptureKeyProxyApis
import camerax.CaptureOptionsProxyApis
import camerax.PendingRequest
import camerax.RecordingProxyApi
import camerax.ReferenceRemoval
import camerax.ReplyError
import camerax.RequestDispatcher
import camerax.RequestHandler
import camerax.SizeFilter
import camerax.StateObserver
import camerax.VideoRecordEventListener

import engine.PlayerSession

import metering.DisplayMeteringPointFactory

import resolution.AspectRatioChoice
import resolution.ResolutionChoice
import resolution.ResolutionSelection

import app.dispatch3.ResultUtils

import video.PendingVideoRecording

import messaging.ResultCallback

// Each kind routes a callback to the target the adapter was created with.
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : WindowInsetsListener, OnSuccessListener<Any?>, ResultCallback, ReplyCallback, ValueAction, sk.b_2, ListenerSet.Event<Player.Listener> {

    /**
     * Kind 0 goes to AndroidWebViewContainer and kind 1 to WebView; every other kind is treated as
     * FullscreenAdActivity, so a target of another type fails with a ClassCastException.
     */
    override fun applyInsets(v: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot =
        when (kind) {
            0 -> AndroidWebViewContainer.b(
                target as AndroidWebViewContainer,
                v,
                insets
            )

            1 -> WebView.a(target as WebView, v, insets)
            else -> FullscreenAdActivity.a(target as FullscreenAdActivity, v, insets)
        }

    override fun a() {
        // Ignores kind and always casts the target to l.
        FullscreenAdActivity.a(target as l)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Only kind 2 expects an AndroidPlatform target and an AppSetIdInfo result; every
            // other kind forwards the raw result to v2_2.a.
            2 -> AndroidPlatform.a(target as AndroidPlatform, result as AppSetIdInfo)
            else -> v2_2.a(target as v2_2, result)
        }
    }

    override fun onMessage(input: Any?, callback: MessageReply) {
        // In every branch, the try/catch is an expression whose value, either the wrapped result
        // or the wrapped error, is passed to callback.reply exactly once. The argument casts sit
        // before the try, so a malformed argument list throws out of onMessage without a reply.
        when (kind) {
            9 -> {
                val api = target as CameraProxyApis
                val identifier = (input as List<Any?>)[0] as Long
                try {
                    api.registrar.instanceManager.register(identifier, StateObserver(api))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            10 -> {
                val api = target as CameraProxyApis
                val args = input as List<Any?>
                val identifier = args[0] as Long
                val lower = args[1] as Long
                val upper = args[2] as Long
                try {
                    // Long bounds are narrowed with toInt(), which keeps only the low 32 bits: for
                    // example, 4294967297 becomes 1.
                    api.registrar.instanceManager.register(identifier, Range(lower.toInt(), upper.toInt()))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            11 -> {
                val api = target as CaptureKeyProxyApis
                val args = input as List<Any?>
                val identifier = args[0] as Long
                val width = args[1] as Long
                val height = args[2] as Long
                try {
                    api.registrar.instanceManager.register(identifier, Size(width.toInt(), height.toInt()))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            12 -> {
                val api = target as CaptureKeyProxyApis
                val identifier = (input as List<Any?>)[0] as Long
                try {
                    // Registers the shared framework key constant itself, not a copy, under the
                    // given identifier.
                    api.registrar.instanceManager.register(identifier, CaptureRequest.CONTROL_AE_LOCK)
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            13 -> {
                val api = target as CaptureOptionsProxyApis
                val args = input as List<Any?>
                val identifier = args[0] as Long
                val keyValues = args[1] as Map<CaptureRequest.Key<*>, Any?>
                try {
                    api.registrar.instanceManager.register(identifier, CaptureOptionsProxyApis.toCaptureOptions(keyValues))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            14 -> {
                val api = target as CameraProxyApis
                val args = input as List<Any?>
                val identifier = args[0] as Long
                val cameraInfo = args[1] as ServiceHolder
                val x = args[2] as Double
                val y = args[3] as Double
                try {
                    val registrar = api.registrar
                    val instanceManager = registrar.instanceManager
                    // API 30 and above read the display from the context, and older versions use
                    // the window service's default display. Any exception thrown while getting it
                    // is caught below and sent back as an error reply.
                    val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
                        registrar.context.display
                    } else {
                        (registrar.context.getSystemService("window") as WindowManager).defaultDisplay
                    }
                    // A missing display becomes an error reply instead of a factory built with a
                    // null display.
                    if (display == null) {
                        throw IllegalStateException("A Display could not be retrieved.")
                    }
                    instanceManager.register(
                        identifier,
                        DisplayMeteringPointFactory(display, cameraInfo, x.toFloat(), y.toFloat())
                    )
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            15 -> {
                val api = target as CaptureKeyProxyApis
                val identifier = (input as List<Any?>)[0] as Long
                try {
                    api.registrar.instanceManager.register(identifier, AnalyzerProxy(api))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            16 -> {
                val api = target as RecordingProxyApi
                val args = input as List<Any?>
                val pending = args[0] as PendingVideoRecording
                val listener = args[1] as VideoRecordEventListener
                try {
                    // Unlike the other branches, nothing is registered here; the reply carries
                    // whatever api.start returns.
                    PigeonCodec.wrapResult(api.start(pending, listener))
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            17 -> {
                val api = target as CameraProxyApis
                val args = input as List<Any?>
                val identifier = args[0] as Long
                val size = args[1] as Size
                try {
                    api.registrar.instanceManager.register(identifier, SizeFilter(size))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            18 -> {
                val api = target as CaptureOptionsProxyApis
                val args = input as List<Any?>
                val identifier = args[0] as Long
                val filter = args[1] as SizeFilter?
                val resolution = args[2] as ResolutionChoice?
                val aspectRatio = args[3] as AspectRatioChoice?
                try {
                    val instanceManager = api.registrar.instanceManager
                    instanceManager.register(
                        identifier,
                        ResolutionSelection(aspectRatio ?: AspectRatioChoice.DEFAULT, resolution, filter)
                    )
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }

            else -> {
                // Reached by every kind outside 9–18, including kinds meant for other interfaces.
                val api = target as CaptureOptionsProxyApis
                val identifier = (input as List<Any?>)[0] as Long
                try {
                    api.registrar.instanceManager.register(identifier, VideoRecordEventListener(api))
                    PigeonCodec.wrapResult(null)
                } catch (exc: Throwable) {
                    ResultUtils.wrapError(exc)
                }.also { result ->
                    callback.reply(result)
                }
            }
        }
    }

    override fun onReply(value: Any?) {
        // Ignores kind; the target must be a ReferenceRemoval, whose identifier is used in the log
        // messages.
        val identifier = (target as ReferenceRemoval).identifier
        if (value is List<*>) {
            // A list with more than one element is read as an error reply in the order code,
            // message, details. Lists of zero or one element are treated as success, and nothing
            // is done.
            if (value.size > 1) {
                ResultUtils.failure(
                    ReplyError(
                        value[0] as String,
                        value[1] as String,
                        value[2] as String?
                    )
                )
                Log.e(
                    "PigeonProxyApiRegistrar",
                    "Failed to remove Dart strong reference with identifier: " + identifier
                )
            }
        } else {
            // A non-list value, including null, is treated as a channel that could not be reached.
            // In both failure paths, the error is only logged.
            ResultUtils.failure(
                ReplyError(
                    "channel-error",
                    "Unable to establish connection on channel: " + "'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                    ""
                )
            )
            Log.e(
                "PigeonProxyApiRegistrar",
                "Failed to remove Dart strong reference with identifier: " + identifier
            )
        }
    }

    override fun invoke(listener: Player.Listener) {
        when (kind) {
            // Kinds 24–27 choose the listener callback, and every other kind is delivered as
            // onMetadata with a Metadata target.
            24 -> listener.onMediaMetadataChanged(target as MediaMetadata)
            25 -> listener.onTrackSelectionParametersChanged(target as TrackSelectionParameters)
            26 -> listener.onCues(target as CueGroup)
            // Reads the player's metadata when the event is delivered, not when the adapter was
            // created.
            27 -> listener.onMediaMetadataChanged((target as PlayerSession).player.mediaMetadata)
            else -> listener.onMetadata(target as Metadata)
        }
    }

    override fun execute(str: Any?) {
        // Ignores kind; the value must be a String, and it is passed together with the mapper to
        // the mapper's own listener.
        val event = str as String
        val mapper = target as RemoteConfigMapper
        mapper.listener.onValue(mapper, event)
    }

    /**
     * Unwraps two levels: the target is itself a CallbackAdapter whose target must be the
     * RequestHandler that receives the dispatched request.
     */
    fun handleRequest(request: PendingRequest) {
        RequestDispatcher.dispatch(
            request,
            (target as CallbackAdapter).target as RequestHandler
        )
    }
}
