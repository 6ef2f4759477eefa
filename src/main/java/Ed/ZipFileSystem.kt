package Ed

import Fd.ZipEntry
import okio.FileSystem
import okio.Path

/** A zip archive at [zipPath] in [fileSystem], read as a file system of [entries]. */
class ZipFileSystem(@JvmField val zipPath: Path, @JvmField val fileSystem: FileSystem, @JvmField val entries: Map<Path, ZipEntry>)
