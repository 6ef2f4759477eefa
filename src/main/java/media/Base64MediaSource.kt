package media

import source.StringUtils

/**
 * Equality and hashing come from the data class and compare only the base64 text.
 */
internal data class Base64MediaSource(
    val base64: String,
) : StringUtils()
