package recording

/** The recorder's video output, which serves surface requests. */
class VideoOutputHandler(val recorder: Recorder)
