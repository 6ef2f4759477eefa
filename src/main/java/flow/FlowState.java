package flow;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a flow has queued.
 */
public final class FlowState {
    /**
     * A plain ArrayList with no locking; callers on several threads must synchronize.
     */
    public final List<Object> items = new ArrayList<>();
}
