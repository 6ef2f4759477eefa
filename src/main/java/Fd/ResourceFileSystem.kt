package Fd

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/** The resources of [classLoader], read through [systemFileSystem]. */
class ResourceFileSystem(@JvmField val classLoader: ClassLoader, @JvmField val systemFileSystem: FileSystem) {
    companion object {
        /**
         * Zip entry names are resolved against this root to form their canonical paths.
         */
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}
