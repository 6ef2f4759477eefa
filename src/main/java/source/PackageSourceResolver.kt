package source

import java.io.File

/**
 * Never returns UNSUPPORTED; no platform check is made here.
 */
object PackageSourceResolver {
    /** What lies at [path]: a file, a directory, or nothing. */
    @JvmStatic
    fun resolve(path: String): SourceType {
        val file = File(path)
        return when {
            file.isFile -> SourceType.FILE
            file.isDirectory -> SourceType.DIRECTORY
            else -> SourceType.MISSING
        }
    }
}
