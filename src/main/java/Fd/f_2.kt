package Fd

import okio.Path

/** One zip entry: its path [a] under the zip root, and [e], the offset of its local header. */
class f_2(@JvmField val a: Path, @JvmField val e: Long)
