package zd

import okio.BufferedSource
import okio.Source
import okio.buffer

object l {
    /** A buffered view of [source]. */
    @JvmStatic
    fun g(source: Source): BufferedSource = source.buffer()
}
