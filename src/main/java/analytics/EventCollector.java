package analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import mediasource.PeriodId;

/**
 * Collects a player's analytics events; the last event info of each event id is kept.
 */
public final class EventCollector {
    public final PeriodQueue periods = new PeriodQueue();
    public final SparseArray<EventInfo> lastEvents = new SparseArray<>();

    public EventInfo eventInfoFor(PeriodId period) {
        return new EventInfo(SystemClock.elapsedRealtime(), period);
    }

    public void report(EventInfo info, int eventId, Runnable event) {
        synchronized (lastEvents) {
            // A newer event with the same id replaces the older info.
            lastEvents.put(eventId, info);
        }
        // The event runs outside the lock, so a slow event does not block other reporters.
        event.run();
    }
}
