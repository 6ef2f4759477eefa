package app.trackselect

import android.media.Spatializer

/** Kind 0 tells host about every spatializer state change. */
class SpatializerStateListener(val host: SelectionHost, val kind: Int) : Spatializer.OnSpatializerStateChangedListener {
    /**
     * Both callbacks notify host the same way, and kind is never checked.
     */
    override fun onSpatializerEnabledChanged(spatializer: Spatializer, enabled: Boolean) {
        host.onSpatializerStateChanged()
    }

    override fun onSpatializerAvailableChanged(spatializer: Spatializer, available: Boolean) {
        host.onSpatializerStateChanged()
    }
}
