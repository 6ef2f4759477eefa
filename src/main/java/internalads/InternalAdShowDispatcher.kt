package internalads

import errors.AdError2

/** Hands an internal ad's show events on, including a failed show. */
interface InternalAdShowDispatcher : InternalAdShowListener {
    /**
     * This adds the failed-show case to the listener type it extends.
     */
    fun onShowFailed(error: AdError2)
}
