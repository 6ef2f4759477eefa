package app.legacyplayer

/** The older player's track format: mime type, channel count and sample rate (-1 when unset). */
class TrackFormat(val mimeType: String?, val channelCount: Int, val sampleRate: Int)
