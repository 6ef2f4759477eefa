package app.trackselect

/** The track selector, told when the spatializer's state changes so it can select again. */
interface SelectionHost {
    /**
     * Called on both enabled and available changes; no state is passed.
     */
    fun onSpatializerStateChanged()
}
