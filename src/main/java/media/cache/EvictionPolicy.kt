/*
 * Chosen by disk-usage range; files whose summed penalty scores fall below evictionThreshold get
 * evicted.
 */
package media.cache

class EvictionPolicy(
    val evictionThreshold: Double,
    val rangeStart: Double,
    val rangeEnd: Double,
    val ageFactor: Limit,
    val minFrequency: Limit,
    val maxImageSizeBytes: Limit,
    val maxVideoSizeBytes: Limit,
)
