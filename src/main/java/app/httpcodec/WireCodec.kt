package app.httpcodec

import app.httpmodel.HttpRequest
import app.httpmodel.HttpResponse
import app.httpmodel.HttpResponseBuilder
import okio.Sink
import okio.Source

/** Writes requests and reads responses on a connection. */
interface WireCodec {
    fun createRequestBody(request: HttpRequest, contentLength: Long): Sink

    fun reportedContentLength(response: HttpResponse): Long

    fun openResponseBodySource(response: HttpResponse): Source

    fun readResponseHeaders(expectContinue: Boolean): HttpResponseBuilder?

    fun getConnection(): WireConnection
}
