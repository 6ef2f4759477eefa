package callbacks

/** Told whether an event was scheduled; a failed schedule is dropped, as logging is best effort. */
class ScheduleCallback(kind: Int) {
    /**
     * The error is ignored, so a failure never reaches the caller.
     */
    fun onSchedule(error: Exception?) {
    }
}
