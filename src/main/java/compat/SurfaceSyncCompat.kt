package compat

import android.window.SurfaceSyncGroup

/** Makes surface sync groups. */
object SurfaceSyncCompat {
    /**
     * Each call returns a new group; the name only labels it.
     */
    @JvmStatic
    fun createSyncGroup(): SurfaceSyncGroup = SurfaceSyncGroup("surface-sync")
}
