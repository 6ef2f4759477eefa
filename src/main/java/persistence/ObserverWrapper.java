package persistence;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/** A registered table observer and the table ids it watches. */
public class ObserverWrapper {

    /**
     * Duplicate ids collapse into one in the set that is reported.
     */
    public final int[] tableIds;
    public final Consumer<Set<Integer>> observer;

    public ObserverWrapper(int[] tableIds, Consumer<Set<Integer>> observer) {
        this.tableIds = tableIds;
        this.observer = observer;
    }

    /** Tells the observer which of its tables are among the invalidated ones, if any are. */
    public void notifyByTableInvalidStatus(Set<Integer> invalidated) {
        // A new set for each call, so the observer may keep what it receives.
        Set<Integer> tables = new HashSet<>();
        for (int id : tableIds) {
            // Example: tableIds {1, 2, 3} with invalidated {2, 5} gives {2}.
            if (invalidated.contains(id)) {
                tables.add(id);
            }
        }
        if (!tables.isEmpty()) {
            observer.accept(tables);
        }
    }
}
