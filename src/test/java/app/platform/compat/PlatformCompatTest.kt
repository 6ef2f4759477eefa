package app.platform.compat

import android.media.EncoderProfiles
import android.media.MediaRecorder
import android.os.Looper
import android.window.WindowOnBackInvokedDispatcher
import app.core2.BackInvokeDispatcher
import app.flow.CollectFlowLambda
import callback.ValueConsumer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformCompatTest {
    /**
     * These platform constructors are not public, so one is picked by argument count and opened
     * through reflection.
     */
    private fun <T> hidden(type: Class<T>, vararg args: Any): T =
        type.declaredConstructors.first { it.parameterCount == args.size }.apply { isAccessible = true }
            .newInstance(*args) as T

    @Test
    fun copiesEncoderProfilesIntoMediaCapabilities() {
        // H264 and AAC have to come out as the MIME types "video/avc" and "audio/mp4a-latm".
        val video = hidden(EncoderProfiles.VideoProfile::class.java, MediaRecorder.VideoEncoder.H264, 1280, 720, 30, 4_000_000, 8, 0, 8, 0)
        val audio = hidden(EncoderProfiles.AudioProfile::class.java, MediaRecorder.AudioEncoder.AAC, 2, 48000, 128_000, 1)
        val profiles = hidden(EncoderProfiles::class.java, 60, MediaRecorder.OutputFormat.MPEG_4, arrayOf(video), arrayOf(audio))

        val caps = PlatformCompat.buildMediaCapabilities(profiles)
        assertEquals(60, caps.defaultDurationSeconds)
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, caps.recommendedFileFormat)
        val v = caps.videoProfiles.single()
        assertEquals(listOf("video/avc", 1280, 720, 30, 4_000_000), listOf(v.mediaType, v.width, v.height, v.frameRate, v.bitrate))
        val a = caps.audioProfiles.single()
        assertEquals(listOf("audio/mp4a-latm", 2, 48000, 128_000), listOf(a.mediaType, a.channels, a.sampleRate, a.bitrate))
    }

    @Test
    fun registersAndRemovesBackCallbacks() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's opt-in, which Robolectric's package parser does not read.
        app.applicationInfo.setEnableOnBackInvokedCallback(true)
        val dispatcher = WindowOnBackInvokedDispatcher(app, Looper.getMainLooper())
        var backs = 0
        val callback = BackInvokeDispatcher(Runnable { backs++ }, 5)
        PlatformCompat.registerBackCallback(dispatcher, callback)
        // The dispatcher keeps its callbacks in lists grouped by priority. Flattening them checks
        // that exactly one was registered, whatever its priority.
        val registered = dispatcher.mOnBackInvokedCallbacks.values.flatten()
        assertEquals(listOf(callback), registered)
        registered.single().onBackInvoked()
        assertEquals(1, backs)
        PlatformCompat.unregisterBackCallback(dispatcher, callback)
        assertEquals(emptyList<Any>(), dispatcher.mOnBackInvokedCallbacks.values.flatten())
    }

    @Test
    fun collectsEveryValueOfAFlow() = runBlocking {
        val seen = mutableListOf<Any?>()
        // Null values are passed to the consumer too, in order.
        CollectFlowLambda(flowOf(1, null, "x"), ValueConsumer { seen.add(it) }).invoke(this)
        assertEquals(listOf(1, null, "x"), seen)
    }
}
