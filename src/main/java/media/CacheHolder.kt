package media

/**
 * Items may be null, since the element type is nullable.
 */
class CacheHolder(@JvmField val items: List<Any?>)
