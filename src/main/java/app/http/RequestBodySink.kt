package app.http


/** The request body sink of an exchange, expecting contentLength bytes. */
class RequestBodySink(val exchange: Any, val delegate: Any, val contentLength: Long)
