package state;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the latest Event. */
public class StateHolder {
    /**
     * Starts empty, so get() returns null until an Event is set.
     */
    public final AtomicReference<Event> state = new AtomicReference<>();
}
