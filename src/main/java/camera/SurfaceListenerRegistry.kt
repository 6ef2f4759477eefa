package camera

import recording.SurfaceUpdateListener

/** The surface update listeners of a session config, and those still waiting to be added. */
class SurfaceListenerRegistry(val sessionConfig: SessionConfig) {
    /**
     * Keeps insertion order, and holds any listener at most once.
     */
    val pendingListeners: MutableSet<SurfaceUpdateListener> = LinkedHashSet()

    class SessionConfig {
        val listeners = ArrayList<Any?>()
    }
}
