package media.cache

import fileutils.deleteSafely
import logging.Logger
import math.normalized

private const val TAG = "MediaFileCacheManager"

/**
 * Purges index entries matching the ratings defined in the eviction policy.
 *
 * @property config provides the eviction policies to choose from
 * @property manager is used to access [MediaFileCacheManager.lazyIndex] and other components of the cache
 */
class CacheCleanupJob(
    private val config: CachePolicy,
    private val manager: MediaFileCacheManager,
) {
    suspend fun run() {
        val policies = config.evictionPolicies.value
        if (policies.isEmpty()) {
            Logger.debug(TAG) { "Cleanup is skipped due to empty eviction policy list" }
            return
        }

        val stats = manager.storageSpaceMonitor.value.current()
        // with known disk usage pick the matching range, otherwise the policy with the highest range start
        val policy: EvictionPolicy = if (stats != null) {
            val used = stats.usage
            // Ranges are half-open, so usage equal to rangeEnd falls into the next policy, except
            // that a range ending at 1.0 also takes a full disk; the first match wins if ranges
            // overlap.
            policies.firstOrNull { it.rangeStart <= used && (used < it.rangeEnd || it.rangeEnd >= 1.0) }
        } else {
            // Without usage stats, the policy with the highest range start is used.
            policies.maxByOrNull { it.rangeStart }
        } ?: run {
            Logger.debug(TAG) { "Cleanup skipped: no applicable eviction policy found for $stats" }
            return
        }

        var deletions = 0
        manager.cacheDir.listFiles(manager::isMediaFileName)?.forEach { mediaFile ->
            // checking the current state.
            // skip if holders store contains the media file used by another client
            val isAcquired = manager.synchronize { manager.holdersByPath[mediaFile.path] != null }
            if (!isAcquired) {
                // Files without index metadata are left on disk untouched.
                val indexEntry = manager.lazyIndex.value.readMetadata(mediaFile)
                if (indexEntry != null) {
                    // Age is measured in milliseconds since last use, so a larger age feeds a
                    // larger input to the age weight.
                    val age = System.currentTimeMillis() - indexEntry.lastUsedTime.time
                    val agePenaltyScore = policy.ageFactor.weightFor(age)

                    // A zero unit disables the frequency penalty
                    val freqPenaltyScore = policy.minFrequency.takeIf { it.unit != 0L }?.let { l ->
                        l.weight * (indexEntry.usageFrequency.toDouble() / l.unit).normalized()
                    } ?: 0.0

                    // Depending on the mime type decide which penalty weight we will apply
                    val slashIndex = indexEntry.mimeType.indexOf('/')
                    // A mime type without a slash has no category and is scored with the image
                    // size limit.
                    val mimeCategory = if (slashIndex == -1) null else indexEntry.mimeType.substring(0, slashIndex)
                    val sizePenaltyScore = if (mimeCategory == "video") {
                        policy.maxVideoSizeBytes.weightFor(indexEntry.sizeBytes)
                    } else {
                        policy.maxImageSizeBytes.weightFor(indexEntry.sizeBytes)
                    }

                    // If general penalty is lower than eviction threshold, the file must be purged
                    val deleteFile = (agePenaltyScore + freqPenaltyScore + sizePenaltyScore) < policy.evictionThreshold
                    if (deleteFile) {
                        deletions++
                        manager.lazyIndex.value.remove(mediaFile)
                        mediaFile.deleteSafely()

                        Logger.debug(TAG) { "Deleted file ${mediaFile.path}" }
                    }
                }
            }
        }

        Logger.debug(TAG) { "Deleted $deletions files during cache cleanup" }
        // Trimming runs once after the whole scan, not for each deletion.
        manager.lazyIndex.value.trim()
    }
}
