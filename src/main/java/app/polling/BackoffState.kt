package app.polling

/** The poll intervals in ms: base and max from settings, and the current one. */
class BackoffState {
    /**
     * All three start at 0 until they are set from settings; the units are milliseconds.
     */
    var baseInterval = 0
    var maxInterval = 0
    var currentInterval = 0
}
