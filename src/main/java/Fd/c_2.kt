package Fd

import java.io.Closeable
import okio.FileHandle
import okio.FileSystem
import okio.Path
import okio.Source

/** A file system whose files are opened read-only as handles. */
class c_2(@JvmField val fileSystem: FileSystem) {

    fun c(path: Path): Handle = Handle(fileSystem.openReadOnly(path))

    class Handle(private val handle: FileHandle) : Closeable {
        fun size(): Long = handle.size()

        /** A source reading from [offset] to the end. */
        fun f(offset: Long): Source = handle.source(offset)

        override fun close() = handle.close()
    }
}
