/*
 * Callback contract with one method, onEvent, receiving an Event.
 */
package app.events;

public interface EventHandler {
    void onEvent(Event event);
}
