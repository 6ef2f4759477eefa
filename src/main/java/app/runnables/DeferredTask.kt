package app.runnables

import app.dispatch2.AudioSessionHolder
import metadata.AttributeStore
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Kind 6 clears the mark of a key store marked dirty, freeing the slot for the next write. */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val holder = target as AudioSessionHolder
        (holder.handle as AtomicReference<*>).set(null)
        @Suppress("UNCHECKED_CAST")
        val marked = holder.sink as AtomicMarkableReference<AttributeStore>
        synchronized(holder) {
            if (marked.isMarked) {
                val store = marked.reference
                marked.set(store, false)
            }
        }
    }
}
