package app.httpcodec

import app.httpmodel.HttpRequest
import app.httpmodel.HttpResponse
import app.httpmodel.HttpResponseBuilder

/** Writes requests and reads responses on a connection. */
interface WireCodec {
    fun createRequestBody(request: HttpRequest, contentLength: Long): Any

    fun reportedContentLength(response: HttpResponse): Long

    fun openResponseBodySource(response: HttpResponse): Any

    fun readResponseHeaders(expectContinue: Boolean): HttpResponseBuilder?

    fun getConnection(): WireConnection
}
