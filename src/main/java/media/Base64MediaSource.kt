/*
 * Wraps a base64 string as a MediaSource, with data-class equality on that string.
 */
package media

import source.MediaSource

internal data class Base64MediaSource(
    val base64: String,
) : MediaSource()
