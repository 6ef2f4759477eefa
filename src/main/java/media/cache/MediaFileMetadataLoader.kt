/*
 * Resolves the metadata of one cached media file. It first tries the in-memory index, then the
 * JSON file beside the media, then a record built from the file itself. A result from the JSON
 * file or from the fallback is written back to the index.
 */
package media.cache

import java.io.File
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject

class MediaFileMetadataLoader(
    private val mediaFile: File,
    private val index: CacheIndex
) {
    fun load(): MediaFileMetadata? {
        if (mediaFile.exists().not()) return null

        // The lookup and the fill happen as one step for every caller that uses the index lock.
        return synchronized(index.lock) {
            index.entries[mediaFile.name] ?: runCatching {
                val metadataFile = CacheIndex.metadataFile(mediaFile)

                // A missing or empty metadata file, or JSON that fails to parse, falls through to
                // the fallback record.
                if (!metadataFile.exists() || metadataFile.length() == 0L)
                    return@runCatching null

                val jsonContent = metadataFile.readText(Charsets.UTF_8)

                jsonContent.let(::JSONObject)
                    .let(CacheIndex::fromJson)
            }.getOrNull()
                ?.also { index.entries[mediaFile.name] = it }
            ?: runCatching {
                // The fallback has no MIME type and zero usage and timings, and both dates come
                // from the file's last-modified time.
                MediaFileMetadata(
                    file = mediaFile,
                    mimeType = String(),
                    sizeBytes = mediaFile.length(),
                    usageFrequency = 0,
                    pingTime = 0.toDuration(DurationUnit.MILLISECONDS),
                    downloadTime = 0.toDuration(DurationUnit.MILLISECONDS),
                    lastUsedTime = Date(mediaFile.lastModified()),
                    createdAt = Date(mediaFile.lastModified())
                )
            }.getOrNull()
                ?.also(index::store)
        }
    }
}
