package media.cache

import dispatch.CacheDispatchers
import download.DownloadRequest
import download.DownloadResult
import download.DownloadTask
import download.Downloader
import java.io.File
import java.nio.file.Files
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageSpaceMonitor
import store.MediaStore

/** Usage that a test sets, in place of the disk's. */
class FixedUsage(dir: File, private val freeShare: Double?) : StorageSpaceMonitor(dir) {
    /**
     * Total is fixed at 1000, so a share of 0.2 gives Stats(1000, 200); a null share makes
     * current() return null.
     */
    override fun current() = freeShare?.let { Stats(1000, (1000 * it).toLong()) }
}

fun newManager(dir: File, freeShare: Double? = 0.5) =
    MediaFileCacheManager(dir, Downloader(), lazy { FixedUsage(dir, freeShare) }, CacheDispatchers(), MediaStore())

/**
 * Size is read from the file on disk, so write its bytes first; lastUsedTime is set lastUsedMsAgo
 * before now.
 */
fun metadata(file: File, mime: String, lastUsedMsAgo: Long, uses: Long = 0) = MediaFileMetadata(
    file, mime, file.length(), uses, 5.milliseconds, 9.milliseconds,
    Date(System.currentTimeMillis() - lastUsedMsAgo), Date(0)
)

@RunWith(RobolectricTestRunner::class)
class MediaFileCacheManagerTest {
    private val dir = Files.createTempDirectory("cache").toFile()
    private val manager = newManager(dir)

    private fun cached(url: String, bytes: Int) = manager.fileForUrl(url)!!.apply { writeBytes(ByteArray(bytes)) }

    @Test
    fun cachesFilesAndKeepsHoldersStatsAndIndexRight() = runBlocking {
        // The file name depends only on the URL; this pins the name for one URL.
        assertEquals(File(dir, "tj94sfyp3vc7swf45j791mnf"), manager.fileForUrl("https://cdn.example/v.mp4"))

        val a = cached("https://a", 10)
        val b = cached("https://b", 20)
        manager.checkIn(a, "player1")
        manager.checkIn(b, "player1")
        manager.checkIn(a, "player2")
        // Checking out a holder releases every file it held, and a file left with no holders drops
        // out of holdersByPath entirely.
        manager.checkOut("player1")
        assertEquals(setOf<Any>("player2"), manager.holdersByPath[a.path])
        assertNull(manager.holdersByPath[b.path])

        val index = manager.lazyIndex.value
        index.store(metadata(a, "video/mp4", 0))
        // A path that does not exist does not make clear fail; only the existing 10-byte file
        // counts in the stats.
        val result = manager.clear(listOf(a.path, File(dir, "gone").path))
        assertTrue(result.getOrThrow())
        assertFalse(a.exists())
        assertNull(index.entries[a.name])
        // Stats are read under their lock.
        manager.stats.lock {
            assertEquals(10L, bytesDeleted)
            assertEquals(1, filesDeleted)
        }

        val newPolicy = CachePolicy(MediaFileCacheManager.DEFAULT_POLICY.flags, MediaFileCacheManager.DEFAULT_POLICY.scheduling,
            EvictionConfig(MediaFileCacheManager.DEFAULT_POLICY.evictionPolicies.sizeLimits, emptyList()))
        // The manager keeps the given policy instance, not a copy.
        manager.applyPolicy(newPolicy)
        assertSame(newPolicy, manager.policy)
    }

    @Test
    fun handsBackTheDownloadedFileOrTheFailure() = runBlocking {
        val file = cached("https://c", 3)
        var seen: DownloadResult? = null
        // The callback receives the same result whose file is returned.
        val ok = manager.downloadFile(DownloadRequest("https://c", DownloadTask(CompletableDeferred(DownloadResult(file))))) { seen = it }
        assertEquals(file, ok.getOrThrow())
        assertEquals(file, seen!!.file)

        // A failed download comes back as a failed Result carrying the original exception and its
        // message.
        val failed = CompletableDeferred<DownloadResult?>().apply { completeExceptionally(IllegalStateException("503")) }
        assertEquals("503", manager.downloadFile(DownloadRequest("u", DownloadTask(failed))).exceptionOrNull()!!.message)

        // A result pointing at a file that is not on disk counts as a failure.
        val missing = DownloadResult(File(dir, "missing"))
        assertTrue(manager.downloadFile(DownloadRequest("u", DownloadTask(CompletableDeferred(missing)))).isFailure)
    }

    @Test
    fun metadataComesFromTheIndexThenTheSidecarThenTheFile() {
        val file = cached("https://d", 7)
        // The index is loaded before the sidecar is written, so the first load must fall back to
        // the sidecar.
        val index = CacheIndex.load(dir)
        CacheIndex.metadataFile(file).writeText(CacheIndex.toJson(metadata(file, "image/png", 0, uses = 4)).toString())

        val fromSidecar = MediaFileMetadataLoader(file, index).load()!!
        assertEquals("image/png", fromSidecar.mimeType)
        assertEquals(4L, fromSidecar.usageFrequency)
        // The loaded value is kept, so a second loader on the same index returns the same
        // instance.
        assertSame(fromSidecar, MediaFileMetadataLoader(file, index).load())

        CacheIndex.metadataFile(file).delete()
        // With neither index entry nor sidecar, metadata comes from the file itself: empty mime
        // type, on-disk size, lastModified as last use, and a new sidecar is written.
        val defaults = MediaFileMetadataLoader(file, CacheIndex.load(dir)).load()!!
        assertEquals("", defaults.mimeType)
        assertEquals(7L, defaults.sizeBytes)
        assertEquals(file.lastModified(), defaults.lastUsedTime.time)
        assertTrue(CacheIndex.metadataFile(file).exists())
        // A file absent from disk yields null.
        assertNull(MediaFileMetadataLoader(File(dir, "none"), index).load())
    }
}
