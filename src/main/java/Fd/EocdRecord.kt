package Fd

/** A zip's end of central directory record. */
class EocdRecord(@JvmField val entryCount: Long, @JvmField val centralDirectoryOffset: Long, @JvmField val commentByteCount: Int)
