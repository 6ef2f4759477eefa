package app.io

import java.io.OutputStream

/** A byte sink over an output stream. */
open class DataSink(private val out: OutputStream) {
    open fun write(data: ByteArray, offset: Int, length: Int) {
        out.write(data, offset, length)
    }

    open fun flush() {
        out.flush()
    }

    open fun close() {
        out.close()
    }
}
