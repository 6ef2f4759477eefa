package flow;

/**
 * A handle on a flow's state.
 */
public final class FlowHandle {
    /**
     * Each handle gets its own new state, so handles never share queued items.
     */
    public final FlowState state = new FlowState();
}
