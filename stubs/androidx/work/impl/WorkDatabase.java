// Stand-in for WorkManager's WorkDatabase: work specs kept in memory by id.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import specs.SpecEntry;

public class WorkDatabase {
    private final Dao dao = new Dao();

    public Dao n() {
        return dao;
    }

    /** The work spec table. */
    public static final class Dao {
        public final Map<String, SpecEntry> specs = new HashMap<>();

        public SpecEntry k(String id) {
            return specs.get(id);
        }
    }
}
