package Ed

import Fd.f_2
import okio.FileSystem
import okio.Path

/** A zip archive at [zipPath] in [fileSystem], read as a file system of [entries]. */
class N_2(@JvmField val zipPath: Path, @JvmField val fileSystem: FileSystem, @JvmField val entries: Map<Path, f_2>)
