/*
 * Describes one remote media source with its ping time; size defaults to Long.MAX_VALUE.
 */
package media.cache

import kotlin.time.Duration

data class RemoteMediaFileInfo(
    val url: String,
    val pingTime: Duration,
    val contentType: String = "",
    val size: Long = Long.MAX_VALUE,
    val score: Double = 0.0
)
