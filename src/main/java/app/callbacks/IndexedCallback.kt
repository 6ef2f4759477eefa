package app.callbacks

import app.cache.DiskCache
import app.dispatch2.AudioSessionHolder
import java.io.IOException

/** Kind 4: a write error detaches the editor from its entry, under the cache's lock. */
class IndexedCallback(val kind: Int, val owner: Any, val target: Any) {
    fun invoke(e: IOException) {
        // The cache's lock keeps the detach from racing completeEdit, which is synchronized too.
        synchronized(owner as DiskCache) {
            (target as AudioSessionHolder).detach()
        }
    }
}
