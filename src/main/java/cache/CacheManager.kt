package cache

/** Holds the live data that camera state observers are swapped on. */
class CacheManager(val liveData: Any)
