package app.httpcodec

/** The failure counters of a connection; they change under its lock. multiplexer is set for HTTP/2. */
class WireConnection(val route: Any?, val multiplexer: Any?) {
    /**
     * Change these only while holding the connection's lock.
     */
    var refusedStreams = 0
    var routeFailures = 0
    var successCount = 0
    var noNewExchanges = false
}
