package transport

import callbacks.ScheduleCallback
import events.Event

/** Queues events for sending and tells each one's callback that it was scheduled. */
class NotificationManager {

    @JvmField
    val scheduled = ArrayList<Event>()

    fun schedule(event: Event, callback: ScheduleCallback) {
        synchronized(scheduled) { scheduled.add(event) }
        // Called after the add, always with null, on the caller's thread. Readers of scheduled
        // need the same lock.
        callback.onSchedule(null)
    }
}
