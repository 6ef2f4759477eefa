package collection

/**
 * Holds the list as given, and items may contain nulls.
 */
class CacheList(@JvmField val items: List<Any?>)
