package app.httpmodel

import okio.BufferedSource

/** A response body: its type, length (-1 when unknown) and buffered source. */
class HttpResponseBody(val contentType: String?, val contentLength: Long, val source: BufferedSource, val kind: Int)
