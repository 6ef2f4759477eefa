package Fd

/** A zip's end of central directory record: entry count, central directory offset, comment length. */
class d_2(@JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Int)
