package storage

import java.io.File

/** Disk usage of the volume that holds [dir]. */
open class StorageSpaceMonitor(private val dir: File) {
    /**
     * Example: total 1000 bytes and free 250 give usage 0.75.
     */
    class Stats(val totalBytes: Long, val freeBytes: Long) {
        /** The used share of the volume, from 0.0 to 1.0. */
        val usage: Double get() = 1.0 - freeBytes.toDouble() / totalBytes

        override fun toString() = "Stats(total=$totalBytes, free=$freeBytes)"
    }

    /** Null when the volume size cannot be read. */
    open fun current(): Stats? {
        val total = dir.totalSpace
        // totalSpace is 0 for a missing path; returning null then also keeps usage from dividing
        // by zero.
        return if (total > 0) Stats(total, dir.usableSpace) else null
    }
}
