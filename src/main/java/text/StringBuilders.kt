package text

object StringBuilders {
    @JvmStatic
    fun of(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: String?): StringBuilder {
        // Null parts are appended as the text null; the same builder is returned.
        for (part in parts) builder.append(part)
        return builder
    }
}
