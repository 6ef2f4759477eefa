package db

import ads.AdForm

/** Ad forms still loading, and the log tag their callbacks write under. */
class AdsRegistry(@JvmField val logTarget: String) {
    /**
     * Insertion order is kept and duplicates are dropped. The set is not synchronized.
     */
    @JvmField
    val pendingAdForms: MutableSet<AdForm> = LinkedHashSet()
}
