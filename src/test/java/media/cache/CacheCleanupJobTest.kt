package media.cache

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheCleanupJobTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    private val dir = Files.createTempDirectory("cache").toFile()

    /**
     * Arguments go as threshold, usage start, usage end, then four limits; only the first and
     * third carry non-zero values.
     */
    private fun policy(start: Double, end: Double, threshold: Double) = EvictionPolicy(
        threshold, start, end, Limit(3 * day, 1.0), Limit(0, 0.0), Limit(100, 0.5), Limit(0, 0.0)
    )

    @Test
    fun deletesStaleUnheldFilesWithMetadataAndTrimsTheIndex() = runBlocking {
        // A full disk (no free space) must still pick the default policy, whose range ends at 1.0.
        val manager = newManager(dir, freeShare = 0.0)
        val index = manager.lazyIndex.value
        fun file(url: String, daysAgo: Int, mime: String = "video/mp4", bytes: Int = 10) =
            manager.fileForUrl(url)!!.also {
                it.writeBytes(ByteArray(bytes))
                index.store(metadata(it, mime, daysAgo * day))
            }
        val stale = file("stale", 4)
        val fresh = file("fresh", 0)
        // Checked in by a holder, so it is kept although it is as old as the stale file.
        val held = file("held", 4).also { manager.checkIn(it, "player") }
        // A file with no metadata is left alone even with a last-modified time of zero.
        val noMetadata = manager.fileForUrl("bare")!!.apply { writeBytes(ByteArray(1)); setLastModified(0) }

        CacheCleanupJob(MediaFileCacheManager.DEFAULT_POLICY, manager).run()

        assertFalse(stale.exists())
        // Eviction removes the sidecar and the index entry, keyed by file name, along with the
        // file.
        assertFalse(CacheIndex.metadataFile(stale).exists())
        assertFalse(index.entries.containsKey(stale.name))
        assertTrue(fresh.exists() && held.exists() && noMetadata.exists())
    }

    @Test
    fun picksThePolicyByUsageAndScoresSize() = runBlocking {
        // Usage 0.8 picks the second policy; a big image then scores below its threshold.
        val manager = newManager(dir, freeShare = 0.2)
        val index = manager.lazyIndex.value
        val big = manager.fileForUrl("big")!!.apply { writeBytes(ByteArray(100)) }
        val small = manager.fileForUrl("small")!!.apply { writeBytes(ByteArray(10)) }
        index.store(metadata(big, "image/png", 0))
        index.store(metadata(small, "image/png", 0))
        // Free share 0.2 gives usage 0.8, inside the second range 0.5 to 1.0; under its threshold
        // 1.2 the 100-byte file goes and the 10-byte one stays.
        val config = EvictionConfig(MediaFileCacheManager.DEFAULT_POLICY.evictionPolicies.sizeLimits,
            listOf(policy(0.0, 0.5, 0.0), policy(0.5, 1.0, 1.2)))
        CacheCleanupJob(CachePolicy(MediaFileCacheManager.DEFAULT_POLICY.flags, MediaFileCacheManager.DEFAULT_POLICY.scheduling, config), manager).run()
        assertFalse(big.exists())
        assertTrue(small.exists())
    }

    @Test
    fun resolvesThroughTheManagerAndCountsTheUse() = runBlocking {
        val manager = newManager(dir)
        val cached = manager.fileForUrl("https://second")!!.apply { writeBytes(ByteArray(4)) }
        val sources = listOf(RemoteMediaFileInfo("https://first", kotlin.time.Duration.ZERO), RemoteMediaFileInfo("https://second", kotlin.time.Duration.ZERO))
        // The first URL has no cached file, so resolving falls through to the second source's
        // file.
        assertEquals(cached, ResolveMediaFileJob(manager, sources).run().getOrThrow())
        ResolveMediaFileJob(manager, sources).run()
        // Each resolve counts one use, so two runs leave usageFrequency at 2.
        assertEquals(2L, manager.lazyIndex.value.readMetadata(cached)!!.usageFrequency)
    }
}
