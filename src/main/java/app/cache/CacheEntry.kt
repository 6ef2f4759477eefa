package app.cache

import java.io.File

/** A disk cache entry: its clean files, the dirty files an edit writes, and its current editor. */
class CacheEntry(val cleanFiles: List<File>, val dirtyFiles: List<File>) {
    var readable = false
    /**
     * A zombie entry has its edit thrown away when the edit completes.
     */
    var zombie = false
    var currentEditor: Any? = null
}
