package app.mediacore

/** Values queued by timestamp; initialCapacity sizes its first buffer. */
class TimedQueue(initialCapacity: Int) {
    val timestamps = ArrayList<Long>(initialCapacity)
    val values = ArrayList<Any?>(initialCapacity)
}
