package internalads

import android.content.Context

/** An internal ad; state is 1-based: 2 loading, 3 loaded, 4 showing. */
abstract class InternalAd {
    /**
     * Volatile so a load running on another thread sees the latest state.
     */
    @Volatile
    var state = 1

    abstract fun load(context: Context, callback: InternalAdLoadCallback)
}
