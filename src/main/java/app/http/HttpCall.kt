package app.http

import java.io.IOException

/** A call of the HTTP client, told when one of its exchanges is done. */
interface HttpCall {
    val canceled: Boolean
    val client: Any?

    fun messageDone(exchange: Any, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException?
}
