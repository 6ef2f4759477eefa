package app.analytics

import app.dispatch2.PlayerImpl
import app.mediasource.LoadData
import app.mediasource.LoadInfo
import mediasource.PeriodId
import common.MediaPeriodQueueTracker
import java.util.concurrent.CopyOnWriteArraySet

/** Collects the player's analytics: tracks its media period queue and hands load events to its listeners. */
class AnalyticsCollector(val player: PlayerImpl, val queueTracker: MediaPeriodQueueTracker) : MediaEventListener {
    /**
     * Copy-on-write set: listeners may change during delivery, and a duplicate is stored only
     * once.
     */
    val listeners = CopyOnWriteArraySet<MediaEventListener>()

    override fun onLoadEvent(windowIndex: Int?, periodId: PeriodId, loadInfo: LoadInfo, loadData: LoadData, retryCount: Int) {
        // Each listener gets the event unchanged; windowIndex may be null.
        for (listener in listeners) {
            listener.onLoadEvent(windowIndex, periodId, loadInfo, loadData, retryCount)
        }
    }
}
