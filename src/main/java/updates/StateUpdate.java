package updates;

/**
 * A change to apply to some state.
 */
public final class StateUpdate {
    /**
     * Any type, null included. Readers cast it themselves.
     */
    public final Object value;

    public StateUpdate(Object value) {
        this.value = value;
    }
}
