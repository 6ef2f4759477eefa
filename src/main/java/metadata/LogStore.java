package metadata;

import java.util.ArrayList;
import java.util.List;

/** The rollouts to attach to crash events. */
public final class LogStore {
    private final List<BreadcrumbSource> entries = new ArrayList<>();

    public synchronized void add(BreadcrumbSource entry) {
        entries.add(entry);
    }

    public synchronized List<BreadcrumbSource> entries() {
        return new ArrayList<>(entries);
    }
}
