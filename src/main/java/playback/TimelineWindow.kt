package playback

/**
 * One window of a [Timeline]: its flags and duration. The player keeps one instance and has
 * [Timeline.getWindow] fill it for the current item.
 */
open class TimelineWindow {
    @JvmField var isDynamic: Boolean = false
    @JvmField var isSeekable: Boolean = false
    /** Live start time in ms; TIME_UNSET (-9223372036854775807) for a window that is not live. */
    @JvmField var windowStartTimeMs: Long = -9223372036854775807L
    /**
     * Also TIME_UNSET until a window is copied in.
     */
    @JvmField var durationUs: Long = -9223372036854775807L

    /**
     * The TIME_UNSET default means not live.
     */
    fun isLive(): Boolean = windowStartTimeMs != -9223372036854775807L

    /**
     * Copies every field, so a reused instance keeps nothing from the previous window.
     */
    fun set(other: TimelineWindow): TimelineWindow {
        isDynamic = other.isDynamic
        isSeekable = other.isSeekable
        windowStartTimeMs = other.windowStartTimeMs
        durationUs = other.durationUs
        return this
    }
}
