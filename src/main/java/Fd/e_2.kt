package Fd

import okio.Path
import okio.Path.Companion.toPath

/** The resources of class loader [b], read through file system [c]. */
class e_2(@JvmField val b: ClassLoader, @JvmField val c: c_2) {
    companion object {
        @JvmField
        val e: Path = "/".toPath()
    }
}
