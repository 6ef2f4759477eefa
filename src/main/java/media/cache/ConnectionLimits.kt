/*
 * Groups the ping-time and file-size caps for a connection, each as a Limit.
 */
package media.cache

class ConnectionLimits(
    val maxPingTimeMs: Limit,
    val maxFileSizeBytes: Limit,
)
