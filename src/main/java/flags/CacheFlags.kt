package flags

/**
 * Three independent switches; nothing here ties cleanup or preload to enabled.
 */
class CacheFlags(
    val enabled: Boolean,
    val cleanupEnabled: Boolean,
    val preloadEnabled: Boolean,
)
