package audio

/** Holds the audio stream of a recording. */
class AudioStreamHolder(val audioStream: AudioStream)
