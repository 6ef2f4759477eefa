package media.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject

/**
 * The metadata of each cached media file, kept in memory by file name and as JSON in a metadata
 * file beside the media file.
 */
class CacheIndex private constructor(private val dir: File) {
    val lock = Any()
    val entries: MutableMap<String, MediaFileMetadata> = HashMap()

    /** The stored metadata of the file, or null when it has none. */
    fun readMetadata(mediaFile: File): MediaFileMetadata? = synchronized(lock) {
        // Memory first. A metadata file read is cached, so each name's file is read at most once
        // while its entry stays.
        entries[mediaFile.name] ?: readSidecar(mediaFile)?.also { entries[mediaFile.name] = it }
    }

    fun store(metadata: MediaFileMetadata) {
        synchronized(lock) {
            entries[metadata.file.name] = metadata
            // The metadata file is written under the lock, so memory and disk change together. A
            // write failure throws after the map entry is already set.
            metadataFile(metadata.file).writeText(toJson(metadata).toString(), Charsets.UTF_8)
        }
    }

    /** Drops the entry from memory; its metadata file goes at the next [trim]. */
    fun remove(fileName: String) {
        // While the media file exists, its metadata file stays, and readMetadata loads the entry
        // again.
        synchronized(lock) { entries.remove(fileName) }
    }

    fun remove(mediaFile: File) = remove(mediaFile.name)

    /** Drops entries and metadata files whose media file is gone. */
    fun trim() {
        synchronized(lock) {
            // Entries are checked by their own stored path, which need not lie in dir.
            entries.values.removeAll { !it.file.exists() }
            // listFiles gives null when dir cannot be listed; nothing is deleted then.
            dir.listFiles { f -> f.name.endsWith(SUFFIX) }?.forEach { meta ->
                if (!File(dir, meta.name.removeSuffix(SUFFIX)).exists()) meta.delete()
            }
        }
    }

    /** Counts one more use of the file, now, and stores it. */
    fun withUpdatedUsageMetadata(mediaFile: File): MediaFileMetadata? = synchronized(lock) {
        // The whole load, count and store runs under one lock, so concurrent uses are not lost.
        // store takes the same lock again, which synchronized allows.
        MediaFileMetadataLoader(mediaFile, this).load()
            ?.let { it.copy(usageFrequency = it.usageFrequency + 1, lastUsedTime = Date()) }
            ?.also(::store)
    }

    /**
     * Missing, empty or unparsable metadata gives null instead of an error.
     */
    private fun readSidecar(mediaFile: File): MediaFileMetadata? = runCatching {
        val meta = metadataFile(mediaFile)
        if (meta.length() == 0L) null else fromJson(JSONObject(meta.readText(Charsets.UTF_8)))
    }.getOrNull()

    companion object {
        private const val SUFFIX = ".meta"

        fun load(dir: File): CacheIndex {
            // The result of mkdirs is ignored; a failure shows up later as failed reads or writes.
            dir.mkdirs()
            return CacheIndex(dir)
        }

        // For example, dir/clip.mp4 pairs with dir/clip.mp4.meta.
        fun metadataFile(mediaFile: File): File = File(mediaFile.parentFile, mediaFile.name + SUFFIX)

        fun isMetadataFile(file: File): Boolean = file.name.endsWith(SUFFIX)

        // Missing optional fields default to an empty mimeType and 0 counts and times. A missing
        // file, sizeBytes, lastUsedTime or createdAt throws.
        fun fromJson(json: JSONObject): MediaFileMetadata = MediaFileMetadata(
            file = File(json.getString("file")),
            mimeType = json.optString("mimeType"),
            sizeBytes = json.getLong("sizeBytes"),
            usageFrequency = json.optLong("usageFrequency"),
            pingTime = json.optLong("pingTimeMs").milliseconds,
            downloadTime = json.optLong("downloadTimeMs").milliseconds,
            lastUsedTime = Date(json.getLong("lastUsedTime")),
            createdAt = Date(json.getLong("createdAt")),
        )

        // Durations are stored as whole milliseconds, so any sub-millisecond part is dropped.
        // Dates are stored as epoch milliseconds.
        fun toJson(m: MediaFileMetadata): JSONObject = JSONObject()
            .put("file", m.file.path)
            .put("mimeType", m.mimeType)
            .put("sizeBytes", m.sizeBytes)
            .put("usageFrequency", m.usageFrequency)
            .put("pingTimeMs", m.pingTime.inWholeMilliseconds)
            .put("downloadTimeMs", m.downloadTime.inWholeMilliseconds)
            .put("lastUsedTime", m.lastUsedTime.time)
            .put("createdAt", m.createdAt.time)
    }
}
