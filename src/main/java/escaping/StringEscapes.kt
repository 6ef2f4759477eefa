package escaping

/**
 * JSON string escapes by char code. A marker of 0 needs no escape, 1 takes the escape string, any
 * other is the char written after a backslash.
 */
object StringEscapes {

    /**
     * Size 93 covers codes 0 through 92, the backslash. Callers must check a char is below 93
     * before indexing.
     */
    @JvmField
    val ESCAPE_STRINGS: Array<String?> = arrayOfNulls<String>(93).also { strings ->
        for (c in 0..0x1f) {
            strings[c] = "\\u" + Integer.toHexString(c).padStart(4, '0')
        }
        strings['"'.code] = "\\\""
        strings['\\'.code] = "\\\\"
        strings['\t'.code] = "\\t"
        strings['\b'.code] = "\\b"
        strings['\n'.code] = "\\n"
        strings['\r'.code] = "\\r"
        strings[0x0c] = "\\f"
    }

    @JvmField
    val ESCAPE_MARKERS: ByteArray = ByteArray(93).also { markers ->
        for (c in 0..0x1f) {
            // Controls take the escape string, except the five given letter markers below.
            markers[c] = 1
        }
        markers['"'.code] = '"'.code.toByte()
        markers['\\'.code] = '\\'.code.toByte()
        markers['\t'.code] = 't'.code.toByte()
        markers['\b'.code] = 'b'.code.toByte()
        markers['\n'.code] = 'n'.code.toByte()
        markers['\r'.code] = 'r'.code.toByte()
        markers[0x0c] = 'f'.code.toByte()
    }
}
