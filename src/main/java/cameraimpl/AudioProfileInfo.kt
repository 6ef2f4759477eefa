package cameraimpl

/**
 * A data class: equal fields give equal instances and equal hashes.
 */
data class AudioProfileInfo(
    val mediaType: String,
    val codec: Int,
    val bitrate: Int,
    val sampleRate: Int,
    val channels: Int,
    val profile: Int,
)
