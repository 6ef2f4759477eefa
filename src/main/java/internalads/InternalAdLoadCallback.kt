package internalads

import errors.AdError2

/** Told when an internal ad fails to load. */
interface InternalAdLoadCallback {
    /**
     * The failing ad is passed along, so one callback can serve several ads.
     */
    fun onLoadFailed(ad: InternalAd, error: AdError2)
}
