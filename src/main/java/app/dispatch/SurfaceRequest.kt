package app.dispatch

/** A request for a surface: serviced once a surface is provided or refused. */
class SurfaceRequest {
    private var serviced = false

    @Synchronized
    fun isServiced(): Boolean = serviced

    /** Refuses the request; false when it was already serviced. */
    @Synchronized
    fun willNotProvideSurface(): Boolean {
        // Only the first call returns true; every later call finds serviced set and returns false.
        if (serviced) {
            return false
        }
        serviced = true
        return true
    }
}
