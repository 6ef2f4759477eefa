package common

import app.dispatch2.PlayerImpl
import com.google.common.collect.ImmutableList
import player.Period
import source.MediaPeriodId

/** Tracks the player's queue of media periods: the playing, reading and current ones, and their timelines. */
class MediaPeriodQueueTracker {
    var period: Period = Period()
    var mediaPeriodQueue: ImmutableList<*> = ImmutableList.copyOf(emptyList<Any>())
    var playingMediaPeriod: MediaPeriodId? = null
    var readingMediaPeriod: MediaPeriodId? = null
    var currentPlayerMediaPeriod: MediaPeriodId? = null
    var mediaPeriodTimelines: Map<MediaPeriodId, List<Any?>> = emptyMap()

    /** Keeps the timeline of each tracked period whose uid it holds. */
    fun updateMediaPeriodTimelines(timeline: List<Any?>) {
        val timelines = LinkedHashMap<MediaPeriodId, List<Any?>>()
        // Playing, reading and current come first, then the queue. A period listed twice keeps one
        // entry at its first position.
        val ids = ArrayList<MediaPeriodId?>()
        ids.add(playingMediaPeriod)
        ids.add(readingMediaPeriod)
        ids.add(currentPlayerMediaPeriod)
        mediaPeriodQueue.forEach { ids.add(it as MediaPeriodId) }
        for (id in ids) {
            // Null ids and periods whose uid is not in the timeline are left out, so the map may
            // be empty.
            if (id != null && timeline.contains(id.periodUid)) {
                timelines[id] = timeline
            }
        }
        // The map is replaced, not merged, so periods no longer tracked lose their timeline.
        mediaPeriodTimelines = timelines
    }

    companion object {
        /** The queued period the player is at now; the playing one when the queue is empty; else null. */
        @JvmStatic
        fun findCurrentPlayerMediaPeriod(player: Any?, queue: ImmutableList<*>, playing: MediaPeriodId?, period: Period): MediaPeriodId? {
            val p = player as PlayerImpl
            val timeline = p.getCurrentTimeline()
            // An empty timeline gives a null uid, which matches only ids whose periodUid is null.
            val uid = if (timeline.isEmpty()) null else timeline[p.currentPeriodIndex]
            // -1 for both ad fields means no ad is playing, which matches content periods.
            val adGroup = if (p.isPlayingAd) p.currentAdGroupIndex else -1
            val adIndex = if (p.isPlayingAd) p.currentAdIndexInAdGroup else -1
            fun matches(id: MediaPeriodId) = id.periodUid == uid && id.adGroupIndex == adGroup && id.adIndexInAdGroup == adIndex
            for (id in queue) {
                if (matches(id as MediaPeriodId)) {
                    return id
                }
            }
            // The playing period counts only when the queue is empty and it matches the player's
            // position.
            return if (queue.isEmpty() && playing != null && matches(playing)) playing else null
        }
    }
}
