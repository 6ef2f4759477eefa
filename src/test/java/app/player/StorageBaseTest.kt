package app.player

import android.media.MediaCodecInfo
import ads.AdForm
import app.dispatch2.LegacyPlaybackEngine
import codec.CodecCapabilitiesException
import db.AdsRegistry
import diagnostics.ThrowableInfo
import engine.PlaybackEngine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLog
import playback.Timeline
import playback.TimelineWindow

@RunWith(RobolectricTestRunner::class)
class StorageBaseTest {

    /** Records seeks; keeps its settings in memory. */
    private class Player : PlaybackEngine() {
        val seeks = ArrayList<String>()
        var state = JSONObject()
        /**
         * Stays null unless a test sets it, which makes getKeyMap report no key map.
         */
        var ids: HashMap<String, String?>? = null
        override fun seekInternal(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean) {
            seeks.add("$positionMs@$windowIndex")
        }
        override fun getJsonState() = state
        override fun saveJson(state: JSONObject) { this.state = state }
        override fun getKeyMap() = ids
        override fun prepare() {}
        override fun release() {}
        override fun setPlayWhenReady(playWhenReady: Boolean) {}
        override fun addListener(listener: ThrowableInfo) {}
        override fun hasPrevious() = false
        override fun hasNext() = false
        override fun setMediaId(mediaId: String) {}
        override fun getMediaId() = ""
        override fun requiresBody() = false
        override fun isUserValid() = false
        override fun getAuthParams(): HashMap<String, String?>? = null
    }

    private class LegacyPlayer : LegacyPlaybackEngine() {
        val seeks = ArrayList<String>()
        override fun seekInternal(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean) {
            seeks.add("$positionMs@$windowIndex")
        }
        override fun getJsonState() = JSONObject()
        override fun saveJson(state: JSONObject) {}
        override fun getKeyMap(): HashMap<String, String?>? = null
        override fun prepare() {}
        override fun release() {}
        override fun setPlayWhenReady(playWhenReady: Boolean) {}
        override fun addListener(listener: ThrowableInfo) {}
        override fun hasPrevious() = false
        override fun hasNext() = false
        override fun setMediaId(mediaId: String) {}
        override fun getMediaId() = ""
        override fun requiresBody() = false
        override fun isUserValid() = false
        override fun getAuthParams(): HashMap<String, String?>? = null
    }

    /**
     * Only a live window gets windowStartTimeMs. Otherwise it keeps its default, and
     * isCurrentWindowLive is false.
     */
    private fun window(durationUs: Long, dynamic: Boolean = false, seekable: Boolean = true, live: Boolean = false) =
        TimelineWindow().apply {
            this.durationUs = durationUs
            isDynamic = dynamic
            isSeekable = seekable
            if (live) windowStartTimeMs = 1000L
        }

    @Test
    fun windowQueriesReadTheCurrentWindow() {
        val player = Player()
        assertFalse(player.isCurrentWindowLive())
        // With no timeline the duration is -9223372036854775807, which is Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, player.getDuration())
        player.timeline = Timeline(listOf(window(1_000_000), window(12_000_000, dynamic = true, seekable = false, live = true)))
        player.currentMediaItemIndex = 1
        assertTrue(player.isCurrentWindowDynamic())
        assertFalse(player.isCurrentWindowSeekable())
        assertTrue(player.isCurrentWindowLive())
        // The window's 12,000,000 us duration is reported in milliseconds as 12000.
        assertEquals(12000L, player.getDuration())
        player.availableCommands.flags.flags.put(5, true)
        assertTrue(player.isCommandAvailable(5))
        assertFalse(player.isCommandAvailable(6))
    }

    @Test
    fun navigationSeeksToTheNeighbouringWindows() {
        val player = LegacyPlayer()
        player.timeline = Timeline(listOf(window(20_000_000), window(20_000_000), window(20_000_000)))
        player.currentMediaItemIndex = 1
        player.currentPositionMs = 1000L
        // From window 1 at 1000 ms, next seeks to window 2 and previous to window 0, both at the
        // unset position.
        player.seekToNext()
        player.seekToPrevious()
        player.currentPositionMs = 5000L
        // Past maxSeekToPreviousPositionMs (3000), previous restarts the current item.
        player.seekToPrevious()
        // seekInternal only records the seek, so the position stays 5000. 5000 + 16000 is clamped
        // to the 20000 ms duration, and 5000 - 6000 is clamped to 0.
        player.seekByOffset(0, 16000L)
        player.seekByOffset(0, -6000L)
        assertEquals(listOf("-9223372036854775807@2", "-9223372036854775807@0", "0@1", "20000@1", "0@1"), player.seeks)
        // At the last window with repeat off there is nowhere to go; repeat all wraps around.
        player.currentMediaItemIndex = 2
        player.seeks.clear()
        player.seekToNext()
        assertEquals(listOf<String>(), player.seeks)
        player.repeatMode = 2
        player.seekToNext()
        assertEquals(listOf("-9223372036854775807@0"), player.seeks)
    }

    @Test
    fun seeksFromAnotherThreadAreRefused() {
        val player = Player()
        var error: Throwable? = null
        // Seeking from a thread other than the test's throws IllegalStateException. It is caught
        // there and checked after join.
        val thread = Thread { try { player.seekToCurrentPosition() } catch (e: Throwable) { error = e } }
        thread.start()
        thread.join()
        assertTrue(error is IllegalStateException)
    }

    @Test
    fun jsonSettingsPutGetAndPickEntries() {
        val player = Player()
        // put takes the value first and the key second. get takes a default first, returned when
        // the key is missing.
        player.put(5, "unread_count")
        assertEquals(5, player.get(0, "unread_count"))
        assertEquals("", player.get("", "access_token"))
        // An empty request map gives null. Without a key map, a non-empty request gives an empty
        // map.
        assertNull(player.pickMatchingEntries(HashMap()))
        assertEquals(HashMap<String, String?>(), player.pickMatchingEntries(hashMapOf("userId" to "uid")))
        player.ids = hashMapOf("userId" to "u1", "userEmail" to "e@x")
        // Each key-map value is returned under the request's new name. The entry whose new name is
        // empty is dropped.
        assertEquals(hashMapOf<String, String?>("uid" to "u1"), player.pickMatchingEntries(hashMapOf("userId" to "uid", "userEmail" to "")))
    }

    @Test
    fun codecConstructorWrapsLookupFailures() {
        val info = MediaCodecInfoBuilder.newBuilder().setName("test.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(android.media.MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)).build())
            .build()
        class Codec(info: MediaCodecInfo, mime: String) : StorageBase(info, mime) {
            override fun getJsonState() = JSONObject()
            override fun saveJson(state: JSONObject) {}
            override fun getKeyMap(): HashMap<String, String?>? = null
            override fun prepare() {}
            override fun release() {}
            override fun setPlayWhenReady(playWhenReady: Boolean) {}
            override fun seekInternal(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean) {}
            override fun addListener(listener: ThrowableInfo) {}
            override fun hasPrevious() = false
            override fun hasNext() = false
            override fun setMediaId(mediaId: String) {}
            override fun getMediaId() = ""
            override fun requiresBody() = false
            override fun isUserValid() = false
            override fun getAuthParams(): HashMap<String, String?>? = null
        }
        // For a supported MIME type, holder keeps that type's CodecCapabilities.
        assertTrue(Codec(info, "audio/mp4a-latm").holder is MediaCodecInfo.CodecCapabilities)
        try {
            // For an unsupported MIME type the lookup's RuntimeException is wrapped in
            // CodecCapabilitiesException, with the MIME type in the message.
            Codec(info, "video/none")
            fail()
        } catch (e: CodecCapabilitiesException) {
            assertEquals("Unable to get CodecCapabilities for mime: video/none", e.message)
            assertTrue(e.cause is RuntimeException)
        }
    }

    @Test
    fun adFormCallbacksLogAndForgetLoadedForms() {
        val registry = AdsRegistry("Ads")
        val form = AdForm("banner")
        registry.pendingAdForms.add(form)
        val player = Player().apply { holder = registry }
        // Being shown keeps the form pending. Failing to load removes it.
        player.onAdFormShown(form)
        assertSame(form, registry.pendingAdForms.single())
        player.onAdFormFailToLoad(form, null)
        assertTrue(registry.pendingAdForms.isEmpty())
        val lines = ShadowLog.getLogsForTag("Ads").map { "${it.type} ${it.msg}" }
        // Types 3 and 6 are Android's DEBUG and ERROR log priorities.
        assertEquals(listOf("3 AdsElement (banner) - onAdFormShown", "6 AdsElement (banner) - onAdFormFailToLoad - null"), lines)
    }
}
