/*
 * Wraps a single payload in a final field and gives it a readable string form.
 */
package app.events;

import eventdata.Payload;

public final class Event {
    public final Payload payload;

    public Event(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Event{type: " + Payload.class + ", payload: " + payload + "}";
    }
}
