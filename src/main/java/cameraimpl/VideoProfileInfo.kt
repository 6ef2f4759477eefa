package cameraimpl

/**
 * A data class: equal fields give equal instances and equal hashes.
 */
data class VideoProfileInfo(
    val codec: Int,
    val mediaType: String,
    val bitrate: Int,
    val frameRate: Int,
    val width: Int,
    val height: Int,
    val profile: Int,
    val bitDepth: Int,
    val chromaSubsampling: Int,
    val hdrFormat: Int,
)
