package app.events.filter

/** The parameters to drop from one event. */
class DeprecatedEventRule {
    /**
     * Null until set. Empty params means nothing is dropped.
     */
    var eventName: String? = null
    var params: List<String> = emptyList()
}
