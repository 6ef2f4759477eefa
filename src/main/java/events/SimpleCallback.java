package events;

/** A callback with no arguments. */
public interface SimpleCallback {
    /**
     * Takes and returns nothing, so the implementer must capture any state it needs.
     */
    void onCallback();
}
