package Fd

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** The resources of class loader [b], read through file system [c]. */
class e_2(@JvmField val b: ClassLoader, @JvmField val c: FileSystem) {
    companion object {
        @JvmField
        val e: Path = "/".toPath()
    }
}
