package listeners;

import java.util.function.Consumer;

/**
 * A listener bound to an owner and a request; tag 10 keeps a camera request's latest
 * transformation info.
 */
public final class TaggedListener implements Consumer<Object> {
    public final int tag;
    public final Object owner;
    public final Object request;
    /**
     * Volatile so a reader on another thread sees the last info accepted.
     */
    public volatile Object latest;

    public TaggedListener(int tag, Object owner, Object request) {
        this.tag = tag;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void accept(Object info) {
        // Each call overwrites the previous info; only the newest is kept.
        latest = info;
    }
}
