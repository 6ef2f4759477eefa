/*
 * Same single-method shape as EventHandler: one onEvent taking an Event.
 */
package app.events;

public interface EventObserver {
    void onEvent(Event event);
}
