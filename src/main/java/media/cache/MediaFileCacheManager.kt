/*
 * Manages a folder of downloaded media files, each named by a hash of its URL. Downloads arrive as
 * tasks whose result is checked before the file is handed back. clear and evict delete files and
 * drop their entries from an index that is loaded on first use, and clear also adds to shared
 * statistics. Callers register as holders of a file path through checkIn and release every path at
 * once through checkOut, both under one lock. The policy can be replaced under a mutex and read
 * without one.
 */
package media.cache

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dispatch.CacheDispatchers
import download.DownloadRequest
import download.DownloadResult
import download.Downloader
import flags.CacheFlags
import adcore.ErrorReporter
import scheduling.SchedulingConfig
import storage.StorageSpaceMonitor
import store.MediaStore

class MediaFileCacheManager(
    internal val cacheDir: File,
    private val downloader: Downloader,
    internal val storageSpaceMonitor: Lazy<StorageSpaceMonitor>,
    private val dispatchers: CacheDispatchers,
    private val mediaStore: MediaStore
) {

    suspend fun downloadFile(
        request: DownloadRequest,
        onDownloaded: (suspend (DownloadResult) -> Unit)? = null
    ): Result<File> {
        val (url, task) = request

        // Waits for the request's task; on failure its own exception is kept, or a generic one
        // naming the URL is made if it has none.
        val taskResult = task.awaitTaskResult()
        if (taskResult.isFailure) {
            return Result.failure(
                taskResult.exceptionOrNull() ?: Exception("Unknown error while download $url")
            )
        }

        val download = taskResult.getOrNull()
        // A successful task still fails here if it gave no result or its file is gone, so this
        // method returns only files that exist at this check.
        if (download == null || !download.file.exists()) {
            return Result.failure(
                Exception("Download task ($url) completed, but file not found")
            )
        }

        // The callback runs only after the file is confirmed present, and before the file is
        // returned.
        onDownloaded?.invoke(download)

        return Result.success(download.file)
    }

    suspend fun applyPolicy(newPolicy: CachePolicy) {
        withContext(dispatchers.io()) {
            // The mutex serializes policy writes on the IO dispatcher.
            mutex.withLock {
                policy = newPolicy
            }
        }
    }

    // The cache file name is the base-36 form of the URL's MD5 digest.
    fun fileForUrl(url: String): File? {
        val bytes = url.toByteArray(Charsets.UTF_8)
        val digest = runCatching {
            MessageDigest.getInstance("MD5").run {
                update(bytes)
                digest()
            }
        }.getOrNull()

        // The digest bytes are read as a signed two's-complement number, so abs removes the sign
        // before encoding; if MD5 is unavailable the result is null.
        val fileName = digest?.let { BigInteger(it).abs().toString(36) }

        return fileName?.let { File(cacheDir, it) }
    }

    fun checkIn(mediaFile: File, holder: Any) {
        ErrorReporter.error("MediaFileCacheManager") { "Check in file holder: $mediaFile, $holder" }
        synchronized(lock) {
            holdersByPath.getOrPut(mediaFile.path) { mutableSetOf() }.add(holder)
        }

        // The map is read under the lock again for the log message, so it may already include
        // other callers' changes.
        ErrorReporter.error("MediaFileCacheManager") { "Current holders state:\n${synchronized(lock) { holdersByPath.toString() }}" }
    }

    fun checkOut(holder: Any) {
        ErrorReporter.error("MediaFileCacheManager") { "Check out file holder: $holder" }
        synchronized(lock) {
            // Iterating over a copy of the keys lets paths be removed from the map inside the
            // loop.
            for (path in holdersByPath.keys.toList()) {
                val holders = holdersByPath[path]
                holders?.remove(holder)
                // A path with no holders left is dropped, so the map keeps only paths that some
                // holder still has.
                if (holders?.isEmpty() == true) {
                    holdersByPath.remove(path)
                }
            }
        }
        ErrorReporter.error("MediaFileCacheManager") { "Current holders state:\n${synchronized(lock) { holdersByPath.toString() }}" }
    }

    suspend fun clear(fileNames: List<String>): Result<Boolean> = withContext(dispatchers.io()) {
        runCatching {
            // Names that do not exist are skipped. List.map is eager, so every file is deleted
            // before all checks the results. The result is true only when each file was deleted,
            // and it is also true for an empty or all-missing list.
            fileNames
                .map(::File)
                .mapNotNull { file ->
                    if (file.exists()) {
                        // The size is read before deletion, since a deleted file reports a length
                        // of zero.
                        file to file.length()
                    } else null
                }
                .map { (file, fileSize) ->
                    val isDeleted = file.delete()

                    // Stats change only for files that were actually deleted; the index entry is
                    // removed either way.
                    stats.lock {
                        bytesDeleted += if (isDeleted) fileSize else 0
                        filesDeleted += if (isDeleted) 1 else 0
                    }

                    index.remove(file.name)

                    isDeleted
                }
                .all { it }
        }
    }

    private suspend fun evict(entries: List<MediaFileMetadata>): Result<Unit> = withContext(dispatchers.io()) {
        runCatching {
            // Delete results are ignored; an exception stops the remaining entries and becomes the
            // failure.
            entries.forEach { entry ->
                entry.file.delete()
                CacheIndex.metadataFile(entry.file).delete()
                index.remove(entry.file.name)
            }
        }
    }

    /**
     * Volatile, so reads without the mutex see the latest policy written by applyPolicy.
     */
    @Volatile
    var policy: CachePolicy = DEFAULT_POLICY

    internal val stats: GuardedState<MediaCacheStats> by lazy {
        MediaCacheStats()
            .guarded()
    }

    /**
     * The index is read from cacheDir on first access, not at construction.
     */
    internal val lazyIndex: Lazy<CacheIndex> = lazy {
        CacheIndex.load(cacheDir)
    }

    private val index: CacheIndex by lazyIndex

    private val mutex = Mutex()

    /**
     * Guards holdersByPath; synchronize runs other code under this same lock.
     */
    private val lock = Any()

    internal val holdersByPath: MutableMap<String, MutableSet<Any>> = LinkedHashMap()

    internal fun <T> synchronize(block: () -> T): T = synchronized(lock, block)

    /** Every file of the cache folder but the metadata files beside the media. */
    internal fun isMediaFileName(file: File): Boolean = file.isFile && !CacheIndex.isMetadataFile(file)

    /** The cached file of the first source that has one, else null. */
    internal suspend fun collectEntries(sources: List<RemoteMediaFileInfo>): Result<File?> =
        withContext(dispatchers.io()) {
            // Sources are tried in order, and the first URL whose hashed file exists wins.
            runCatching { sources.firstNotNullOfOrNull { fileForUrl(it.url)?.takeIf(File::exists) } }
        }

    companion object {
        /**
         * Used until applyPolicy sets another policy.
         */
        val DEFAULT_POLICY: CachePolicy = CachePolicy(
            CacheFlags(true, true, true),
            SchedulingConfig(
                10.toDuration(DurationUnit.SECONDS),
                10.toDuration(DurationUnit.MINUTES),
                8
            ),
            EvictionConfig(
                CacheSizeLimits(
                    CacheLimit(500L, 0.8),
                    CacheLimit(5242880L, 0.4)
                ),
                listOf(
                    EvictionPolicy(
                        0.1,
                        0.0,
                        1.0,
                        CacheLimit(3.toDuration(DurationUnit.DAYS).inWholeMilliseconds, 1.0),
                        CacheLimit(0L, 0.0),
                        CacheLimit(0L, 0.0),
                        CacheLimit(0L, 0.0)
                    )
                )
            )
        )
    }


}
