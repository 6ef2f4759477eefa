package constraints;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import specs.SpecEntry;

/**
 * Tracks the constraints of work specs for a worker. With no constraint sources on this device, a
 * spec counts as met only when it has no constraints.
 */
public final class ConstraintTracker {
    public final Context context;
    public final Executor taskExecutor;
    public final Object callback;
    private final Map<String, SpecEntry> tracked = new HashMap<>();

    public ConstraintTracker(Context context, Executor taskExecutor, Object callback) {
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.callback = callback;
    }

    public synchronized void track(List<SpecEntry> specs) {
        // Replaces the tracked set: specs missing from the list stop being tracked, and with a
        // duplicate id the last spec wins.
        tracked.clear();
        for (SpecEntry spec : specs) {
            tracked.put(spec.id, spec);
        }
    }

    public synchronized boolean allConstraintsMet(String id) {
        SpecEntry spec = tracked.get(id);
        // An untracked id counts as not met, as does any spec that has constraints.
        return spec != null && !spec.hasConstraints();
    }
}
