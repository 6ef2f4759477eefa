package app.dispatch2

/** A playback failure of a type (2: unexpected) with an error code. */
class PlaybackFailure(val type: Int, val errorCode: Int, cause: Throwable) : Exception(cause)
