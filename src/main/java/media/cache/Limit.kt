package media.cache

import math.normalized

/**
 * A weighted limit: [weightFor] gives the full [weight] at 0 and falls to 0 at [unit] and beyond,
 * so a value far past the limit scores low. A zero unit disables the limit.
 */
class Limit(val unit: Long, val weight: Double) {
    /**
     * For example, unit 100 and weight 2: value 25 gives 1.5, and 150 gives 0. A negative value
     * gets the full weight.
     */
    fun weightFor(value: Long): Double =
        if (unit == 0L) 0.0 else weight * (1.0 - (value.toDouble() / unit).normalized())
}

typealias CacheLimit = Limit
