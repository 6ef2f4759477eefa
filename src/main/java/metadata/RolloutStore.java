package metadata;

import java.util.ArrayList;
import java.util.List;

/** The rollouts to attach to crash events. */
public final class RolloutStore {
    private final List<RolloutAssignment> entries = new ArrayList<>();

    public synchronized void add(RolloutAssignment entry) {
        entries.add(entry);
    }

    public synchronized List<RolloutAssignment> entries() {
        // Returns a copy, so callers can iterate without the lock while others add.
        return new ArrayList<>(entries);
    }
}
