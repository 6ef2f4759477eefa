package x4;

/** The time of a player event. */
public class EventTime {
}
