package textformat

object VisibilityUtils {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
