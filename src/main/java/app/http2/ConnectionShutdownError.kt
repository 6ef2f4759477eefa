package app.http2

import java.io.IOException

/** The connection was shut down. */
class ConnectionShutdownError : IOException()
