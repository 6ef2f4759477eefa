package app.iobridge

import app.io.DataSink
import java.io.File
import java.io.FileOutputStream

/** Opens sinks and sources. */
object IoUtils {
    /** A sink writing file from its start; throws FileNotFoundException when it can't be opened. */
    @JvmStatic
    fun sinkOf(file: File): DataSink = DataSink(FileOutputStream(file))

    /** The source to read a response body from; sources here are read as they are. */
    @JvmStatic
    fun buffer(source: Any): Any = source
}
