package strings

object PathBuilder {
    /**
     * A null part is written as the text null, as in Java string concatenation.
     */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    /** Appends the separator and the last part, and gives the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, separator: String?, last: String?): String =
        builder.append(separator).append(last).toString()
}
