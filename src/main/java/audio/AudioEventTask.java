package audio;

import java.util.function.Consumer;

/**
 * Delivers an audio event; kind 8 is an audio sink error.
 */
public final class AudioEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object event;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Object event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind is delivered as a sink error; event must be an Exception or the cast throws.
        for (Consumer<Exception> listener : dispatcher.sinkErrorListeners) {
            listener.accept((Exception) event);
        }
    }
}
