package callbacks;

import events.EventSink;

/**
 * The event sink of a waterfall's adapters, tagged with its owner and kind (19 for a loader).
 */
public final class TaggedCallback extends EventSink {
    public final Object owner;
    public final int kind;

    /**
     * Owner and kind are fixed for the life of the sink.
     */
    public TaggedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
