package app.http

import java.io.IOException

/** Picks routes for a call and learns from failed ones. */
interface RouteFinder {
    fun trackFailure(e: IOException)
}
