package app.httpmodel


/** A response being built; exchange is the exchange that reads it. */
class HttpResponseBuilder {
    /**
     * Null until the exchange that reads the response is attached.
     */
    var exchange: Any? = null
}
