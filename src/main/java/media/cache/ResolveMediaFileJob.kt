package media.cache

import fileutils.isAccessible
import java.io.File

/**
 * Resolves a media file from the given sources and refreshes its usage metadata in the index.
 *
 * @property manager is used to access [MediaFileCacheManager.lazyIndex] and other components of the cache
 * @property sources already chosen resources to collect media files from
 */
class ResolveMediaFileJob(
    private val manager: MediaFileCacheManager,
    private val sources: List<RemoteMediaFileInfo>,
) {
    suspend fun run(): Result<File?> {
        val resolvedFile = manager.collectEntries(sources)
        // The original result is returned unchanged; index updates happen only as a side effect on
        // success.
        return resolvedFile.onSuccess { mediaFile ->
            if (mediaFile != null && mediaFile.isAccessible()) {
                val index = manager.lazyIndex.value
                index.withUpdatedUsageMetadata(mediaFile)
            } else if (mediaFile != null) {
                // An entry for an inaccessible file is dropped from the index so it is not
                // reported as cached.
                manager.lazyIndex.value.remove(mediaFile)
            }
        }
    }
}
