package app.runnables

import app.crashreport.ConfigHolder
import app.dispatch2.AudioSessionHolder
import metadata.AttributeStore
import metadata.MetadataFileStore
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Kind 6 writes the keys of a key store marked dirty to the holder's session files and clears the
 * mark, freeing the slot for the next write.
 */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
    /**
     * This does the kind 6 work whatever kind holds.
     */
    override fun run() {
        val holder = target as AudioSessionHolder
        (holder.handle as AtomicReference<*>).set(null)
        @Suppress("UNCHECKED_CAST")
        val marked = holder.sink as AtomicMarkableReference<AttributeStore>
        var keys: Map<String, String>? = null
        // The mark is read and cleared under the holder lock, so a mark set meanwhile is not lost.
        synchronized(holder) {
            if (marked.isMarked) {
                val store = marked.reference
                // The values are copied under the store's lock, so the write sees one consistent
                // snapshot.
                keys = synchronized(store) { HashMap(store.values) }
                marked.set(store, false)
            }
        }
        val config = holder.source as ConfigHolder
        // The file write runs outside both locks; when nothing was marked, nothing is written.
        keys?.let { (config.store as MetadataFileStore).writeKeys(config.owner as String, it, holder.closed) }
    }
}
