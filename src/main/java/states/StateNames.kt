package states

/** Names of a video encoder session's 1-based states. */
object StateNames {
    private val NAMES = arrayOf("NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED")

    /**
     * States are 1-based: 1 gives NOT_INITIALIZED and 5 gives RELEASED; 0 or 6 give UNKNOWN(n).
     */
    @JvmStatic
    fun nameOf(state: Int): String = NAMES.getOrElse(state - 1) { "UNKNOWN($state)" }
}
