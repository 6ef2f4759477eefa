package J6

import okio.Path

object f_2 {
    /** Whether a resource path is kept as a resource: class files are not resources. */
    @JvmStatic
    fun g(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
