package Vc

object l {
    /**
     * lastIndexOf(text, other) with its defaults (the mask marks the start index and ignoreCase as
     * defaulted): the last index of [other] in [text], or -1.
     */
    @JvmStatic
    fun a0(defaults: Int, text: String, other: String): Int = text.lastIndexOf(other)
}
