package media.cache

import flags.CacheFlags
import scheduling.SchedulingConfig

class CachePolicy(
    val flags: CacheFlags,
    val scheduling: SchedulingConfig,
    val evictionPolicies: EvictionConfig,
)

/** The size limits of remote sources and the eviction policies, picked by disk usage. */
class EvictionConfig(val sizeLimits: CacheSizeLimits, val value: List<EvictionPolicy>)

/**
 * Only another name for ConnectionLimits, not a separate type.
 */
typealias CacheSizeLimits = ConnectionLimits
