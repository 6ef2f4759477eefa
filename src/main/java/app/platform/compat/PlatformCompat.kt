/*
 * Wraps Android APIs from newer platform levels in static methods. It copies EncoderProfiles into
 * MediaCapabilities, maps the camera's recommended ten-bit dynamic range profile, and gets,
 * registers with and unregisters from an activity's back-invoked dispatcher.
 */
package app.platform.compat

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.media.EncoderProfiles
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import camera.DynamicRangeValue
import cameracompat.CharacteristicsHolder
import cameraimpl.AudioProfileInfo
import cameraimpl.MediaCapabilities
import cameraimpl.VideoProfileInfo
import dynamicrange.TenBitProfileMap

/**
 * Static bridges to platform APIs that only exist on newer Android versions.
 */
object PlatformCompat {

    @JvmStatic
    fun buildMediaCapabilities(profiles: EncoderProfiles): MediaCapabilities {
        // The default duration and recommended file format are passed through unchanged, alongside
        // per-profile copies. The audio and video lists keep the platform's order.
        val durationSeconds = profiles.defaultDurationSeconds
        val fileFormat = profiles.recommendedFileFormat
        val audio = profiles.audioProfiles
            .map { AudioProfileInfo(it.mediaType, it.codec, it.bitrate, it.sampleRate, it.channels, it.profile) }
        val video = profiles.videoProfiles
            .map { VideoProfileInfo(it.codec, it.mediaType, it.bitrate, it.frameRate, it.width, it.height, it.profile, it.bitDepth, it.chromaSubsampling, it.hdrFormat) }
        return MediaCapabilities.create(audio, video, durationSeconds, fileFormat)
    }

    @JvmStatic
    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher =
        activity.onBackInvokedDispatcher

    /**
     * Maps the camera's recommended 10-bit dynamic range profile, if it reports one.
     */
    @JvmStatic
    fun getTenBitProfile(characteristics: CharacteristicsHolder): DynamicRangeValue? {
        // getOrNull gives null when the camera does not report the key. A reported profile that is
        // missing from TenBitProfileMap also maps to null.
        val profile = characteristics.getOrNull(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE)
        if (profile != null) {
            return TenBitProfileMap.profiles[profile]
        }
        return null
    }

    /**
     * Both parameters are typed Any and cast here, so callers need not name the newer types, and a
     * wrong type throws at the cast. The callback is registered at default priority.
     */
    @JvmStatic
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback
        )
    }

    /**
     * Uses the same casts as registration. The callback must be the same instance that was
     * registered for removal to take effect.
     */
    @JvmStatic
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }
}
