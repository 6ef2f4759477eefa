package state;

/** A state change that is handled once. */
public class Event {
}
