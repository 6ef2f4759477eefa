package app.cache

/** A disk cache whose entries are edited one editor at a time; locks on itself. */
class DiskCache(val abortOnDetach: Boolean) {
    val entries = ArrayList<CacheEntry>()

    /**
     * Ends editor's edit. A success moves its dirty files over the clean ones and makes the entry
     * readable; a failure, or an entry turned zombie, deletes them.
     */
    @Synchronized
    fun completeEdit(editor: Any, success: Boolean) {
        // Throws if no entry has this editor.
        val entry = entries.first { it.currentEditor === editor }
        for (i in entry.dirtyFiles.indices) {
            val dirty = entry.dirtyFiles[i]
            if (success && !entry.zombie) {
                // A dirty file that was never written leaves its clean file in place.
                if (dirty.exists()) {
                    // The clean file is deleted first, so the rename can take its place.
                    entry.cleanFiles[i].delete()
                    dirty.renameTo(entry.cleanFiles[i])
                }
            } else {
                dirty.delete()
            }
        }
        // The entry is freed for a new editor whatever the outcome.
        entry.currentEditor = null
        if (success && !entry.zombie) {
            entry.readable = true
        }
    }
}
