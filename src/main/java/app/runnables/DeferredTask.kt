package app.runnables

import app.dispatch2.AudioSessionHolder
import metadata.AttributeStore
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Kind 6 takes a snapshot of a key store marked dirty and clears the mark, freeing the slot for the next write. */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
    var written: Map<String, String>? = null

    override fun run() {
        val holder = target as AudioSessionHolder
        (holder.handle as AtomicReference<*>).set(null)
        @Suppress("UNCHECKED_CAST")
        val marked = holder.sink as AtomicMarkableReference<AttributeStore>
        synchronized(holder) {
            if (marked.isMarked) {
                val store = marked.reference
                written = synchronized(store) { HashMap(store.values) }
                marked.set(store, false)
            }
        }
    }
}
