package workimpl;

import java.util.LinkedHashMap;
import java.util.Map;

import installation.RuntimeExtras;

/** Starts work by id and records how each run ended. */
public class WorkProcessor {
    /**
     * Insertion-ordered and not synchronized, so concurrent callers need their own locking.
     */
    public final Map<String, RuntimeExtras> started = new LinkedHashMap<>();
    public final Map<String, Boolean> executed = new LinkedHashMap<>();

    public void start(String workSpecId, RuntimeExtras extras) {
        started.put(workSpecId, extras);
    }

    /** needsReschedule is true when the run did not finish its work. */
    public void onExecuted(String workSpecId, boolean needsReschedule) {
        // A later run with the same id overwrites the earlier outcome.
        started.remove(workSpecId);
        executed.put(workSpecId, needsReschedule);
    }
}
