package app.http

import java.io.IOException

/** Remembers the routes that failed to connect, so route selection can avoid them. */
object CertificateHolder {
    @JvmField
    val failedRoutes: MutableSet<Any?> = java.util.Collections.synchronizedSet(LinkedHashSet())

    @JvmStatic
    fun connectFailed(client: Any?, route: Any?, e: IOException) {
        failedRoutes.add(route)
    }
}
