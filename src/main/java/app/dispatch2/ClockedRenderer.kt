package app.dispatch2

/** A renderer that may bring its own media clock. */
interface ClockedRenderer {
    /**
     * Null when the renderer brings no clock of its own.
     */
    fun getMediaClock(): PlayerClock?
}
