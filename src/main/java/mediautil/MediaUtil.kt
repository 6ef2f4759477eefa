package mediautil

object MediaUtil {
    /** Microseconds to milliseconds; TIME_UNSET and end-of-source (Long.MIN_VALUE) pass through. */
    @JvmStatic
    fun usToMs(timeUs: Long): Long =
        if (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) timeUs else timeUs / 1000
}
