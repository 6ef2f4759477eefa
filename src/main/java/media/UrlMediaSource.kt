/*
 * Describes media fetched from a list of URLs with an integer delivery type. The type is checked
 * on construction and shown by name in toString.
 */
package media

import enums.IntEnums
import source.MediaSource
import util.VisibilityUtils

internal data class UrlMediaSource(
    val urls: List<String>,
    val deliveryType: Int,
) : MediaSource() {

    /**
     * Wraps the single url in a one-item list; the check then runs in init and again here.
     */
    constructor(url: String, deliveryType: Int) : this(
        urls = listOf(url),
        deliveryType = deliveryType
    ) {
        IntEnums.checkNotNull(deliveryType, "deliveryType")
    }

    init {
        IntEnums.checkNotNull(deliveryType, "deliveryType")
    }

    override fun hashCode(): Int {
        return urls.hashCode() * 31 + VisibilityUtils.enumHashCode(deliveryType)
    }

    override fun toString(): String {
        // For example, deliveryType 2 prints STREAM, and any value other than 1 or 2 prints
        // "null".
        val deliveryTypeName = when (deliveryType) {
            1 -> "PRELOAD"
            2 -> "STREAM"
            else -> "null"
        }
        return "UrlMediaSource(urls=$urls, deliveryType=$deliveryTypeName)"
    }
}
