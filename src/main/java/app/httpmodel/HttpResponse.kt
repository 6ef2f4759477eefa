package app.httpmodel

/** An HTTP response's status and headers. */
class HttpResponse(val code: Int, val headers: Map<String, String>)
