package app.dispatch2

import android.os.Handler
import app.analytics.AnalyticsCollector
import collect.ImmutableListBuilder
import source.MediaPeriodId

/** Hands the player's queue updates to the analytics collector's tracker on the collector's handler. */
class QueueUpdateListener(val analyticsCollector: AnalyticsCollector, private val handler: Handler) {
    fun onQueueUpdated(queue: ImmutableListBuilder, readingPeriod: MediaPeriodId?) {
        // Posted rather than called, so the tracker gets updates in posting order on the
        // collector's handler thread.
        handler.post(DispatchRunnable(0, this, queue, readingPeriod))
    }
}
