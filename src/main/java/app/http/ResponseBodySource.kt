package app.http

import okio.ForwardingSource
import okio.Source

/** The response body source of an exchange, holding contentLength bytes. */
class ResponseBodySource(val exchange: Any, delegate: Source, val contentLength: Long) : ForwardingSource(delegate)
