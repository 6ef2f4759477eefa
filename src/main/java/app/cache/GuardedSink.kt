package app.cache

import app.callbacks.IndexedCallback
import app.io.DataSink
import java.io.IOException
import java.io.OutputStream

/** Hides write errors: the first one is reported to onError, and later writes are dropped. */
class GuardedSink(private val delegate: DataSink, private val onError: IndexedCallback) : DataSink(OutputStream.nullOutputStream()) {
    var hasErrors = false

    private inline fun guard(block: () -> Unit) {
        if (hasErrors) {
            return
        }
        try {
            block()
        } catch (e: IOException) {
            hasErrors = true
            onError.invoke(e)
        }
    }

    override fun write(data: ByteArray, offset: Int, length: Int) = guard { delegate.write(data, offset, length) }

    override fun flush() = guard { delegate.flush() }

    override fun close() = guard { delegate.close() }
}
