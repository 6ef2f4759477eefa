package app.dispatch2

/** What the queue tracker reads of the player: its timeline's period uids and where it plays. */
interface PlayerImpl {
    /**
     * The entries are period uids and may be null.
     */
    fun getCurrentTimeline(): List<Any?>

    val currentPeriodIndex: Int
    val isPlayingAd: Boolean
    val currentAdGroupIndex: Int
    val currentAdIndexInAdGroup: Int
}
