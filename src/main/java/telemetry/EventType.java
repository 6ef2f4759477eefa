package telemetry;

/** Kinds of error events. */
public enum EventType {
    /**
     * toString gives this name, which ErrorEvents.report writes before the details.
     */
    ONE_DT_GENERAL_ERROR
}
