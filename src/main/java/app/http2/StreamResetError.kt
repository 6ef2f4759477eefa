package app.http2

import java.io.IOException

/** A stream reset by the peer. errorCode 8 is a refused stream and 9 a cancel. */
class StreamResetError(val errorCode: Int) : IOException("stream was reset: $errorCode")
