package J6

import okio.Path

/**
 * The match is case-insensitive on the last path segment, so A.CLASS is dropped too.
 */
object ResourcePaths {
    /** Whether a resource path is kept as a resource: class files are not resources. */
    @JvmStatic
    fun keepPath(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
