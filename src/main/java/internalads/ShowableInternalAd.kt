package internalads

import android.app.Activity

/** An internal ad that can be shown. */
abstract class ShowableInternalAd : InternalAd() {
    /**
     * Takes the activity to show on and the listener that receives the show's events.
     */
    abstract fun show(activity: Activity, listener: InternalAdShowListener)
}
