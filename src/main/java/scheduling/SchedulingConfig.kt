package scheduling

import kotlin.time.Duration

/**
 * A plain holder: no value is checked, so zero or negative durations pass through.
 */
class SchedulingConfig(
    val initialDelay: Duration,
    val interval: Duration,
    val maxConcurrent: Int,
)
