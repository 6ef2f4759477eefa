package support

object VisibilityUtils {
    /** The ordinal of an enum kept as its 1-based number. */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
