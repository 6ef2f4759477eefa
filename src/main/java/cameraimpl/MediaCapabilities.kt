package cameraimpl

/** What an encoder profile set offers, copied out of the platform's EncoderProfiles. */
data class MediaCapabilities(
    val audioProfiles: List<AudioProfileInfo>,
    val videoProfiles: List<VideoProfileInfo>,
    val defaultDurationSeconds: Int,
    val recommendedFileFormat: Int,
) {
    companion object {
        @JvmStatic
        fun create(
            audio: List<AudioProfileInfo>,
            video: List<VideoProfileInfo>,
            defaultDurationSeconds: Int,
            recommendedFileFormat: Int,
        ) = MediaCapabilities(audio.toList(), video.toList(), defaultDurationSeconds, recommendedFileFormat)
    }
}
