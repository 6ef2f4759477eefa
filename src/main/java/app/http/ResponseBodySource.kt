package app.http


/** The response body source of an exchange, holding contentLength bytes. */
class ResponseBodySource(val exchange: Any, val delegate: Any, val contentLength: Long)
