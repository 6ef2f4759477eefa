package app.mediasource;

/** Identifies a media period to event listeners. */
public class PeriodId {
}
