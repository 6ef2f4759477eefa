package app.httpmodel

/** An HTTP request; body is null for a request without one. */
class HttpRequest(val body: Body?) {
    interface Body {
        fun contentLength(): Long
    }
}
