package app.mediacore

/** Values queued by timestamp; initialCapacity sizes its first buffer. */
class TimedQueue(initialCapacity: Int) {
    /**
     * The capacity is only a starting size; the list grows past it as needed.
     */
    val values = ArrayList<Any?>(initialCapacity)
}
