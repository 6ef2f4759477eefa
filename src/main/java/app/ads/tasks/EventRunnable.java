package app.ads.tasks;

import java.util.function.Consumer;

/**
 * Delivers one event to a dispatcher's listeners; kind 9 is a playback event.
 */
public final class EventRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final Object event;
    public final int kind;

    public EventRunnable(EventDispatcher dispatcher, Object event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    /**
     * Listeners get the event in insertion order; one that throws stops the rest.
     */
    @Override
    public void run() {
        for (Consumer<Object> listener : dispatcher.listeners) {
            listener.accept(event);
        }
    }
}
