package Fd

import okio.Path

/** One zip entry: its path under the zip root, and the offset of its local header. */
class ZipEntry(@JvmField val canonicalPath: Path, @JvmField val offset: Long)
