package Fd

import java.io.IOException
import okio.BufferedSource
import okio.Path

object ZipFiles {

    /**
     * Lowercase hex with no padding, for example 1 gives 0x1.
     */
    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central directory file header. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ZipEntry {
        val signature = source.readIntLe()
        if (signature != 0x02014b50) {
            throw IOException("bad zip: expected " + hex(0x02014b50) + " but was " + hex(signature))
        }
        // Versions, flags, method, time, date, crc and the two sizes.
        source.skip(24L)
        // The sizes are unsigned 16-bit little-endian values; the mask maps -1 to 65535.
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // Disk number and the internal and external attributes.
        source.skip(8L)
        // An unsigned 32-bit offset; the mask keeps values at or above 2^31 positive.
        val offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize.toLong())
        source.skip(extraSize.toLong() + commentSize)
        return ZipEntry(ResourceFileSystem.ROOT.resolve(name), offset)
    }

    /** The entries by path. */
    @JvmStatic
    fun buildIndex(entries: List<ZipEntry>): Map<Path, ZipEntry> = entries.associateBy { it.canonicalPath }
}
