package app.cache

import app.callbacks.IndexedCallback
import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/** Hides write errors: the first one is reported to onError, and later writes are dropped. */
class GuardedSink(delegate: Sink, private val onError: IndexedCallback) : ForwardingSink(delegate) {
    var hasErrors = false

    private inline fun guard(block: () -> Unit) {
        if (hasErrors) {
            return
        }
        try {
            block()
        } catch (e: IOException) {
            // Once set, later writes, flushes and closes do nothing.
            hasErrors = true
            onError.invoke(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // The bytes are still consumed, so the caller's buffer advances as if they were
            // written.
            source.skip(byteCount)
            return
        }
        guard { super.write(source, byteCount) }
    }

    /**
     * Flush and close errors are caught the same way as write errors.
     */
    override fun flush() = guard { super.flush() }

    override fun close() = guard { super.close() }
}
