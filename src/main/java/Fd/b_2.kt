package Fd

import java.io.IOException
import okio.BufferedSource
import okio.Path

object b_2 {

    @JvmStatic
    fun c(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central directory file header. */
    @JvmStatic
    fun d(source: BufferedSource): f_2 {
        val signature = source.readIntLe()
        if (signature != 0x02014b50) {
            throw IOException("bad zip: expected " + c(0x02014b50) + " but was " + c(signature))
        }
        // Versions, flags, method, time, date, crc and the two sizes.
        source.skip(24L)
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // Disk number and the internal and external attributes.
        source.skip(8L)
        val offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize.toLong())
        source.skip(extraSize.toLong() + commentSize)
        return f_2(e_2.e.resolve(name), offset)
    }

    /** The entries by path. */
    @JvmStatic
    fun b(entries: List<f_2>): Map<Path, f_2> = entries.associateBy { it.a }
}
