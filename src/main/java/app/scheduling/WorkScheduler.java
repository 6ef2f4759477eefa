package app.scheduling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import specs.SpecEntry;

/** Takes work specs to run; keeps them in the order they came. */
public class WorkScheduler {
    public final List<SpecEntry> scheduled = new ArrayList<>();

    /**
     * Synchronized so that concurrent batches stay whole and in order; zero specs adds nothing.
     */
    public synchronized void schedule(SpecEntry... specs) {
        scheduled.addAll(Arrays.asList(specs));
    }
}
