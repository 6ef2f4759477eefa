package app.http

import okio.ForwardingSink
import okio.Sink

/** The request body sink of an exchange, expecting contentLength bytes. */
class RequestBodySink(val exchange: Any, delegate: Sink, val contentLength: Long) : ForwardingSink(delegate)
