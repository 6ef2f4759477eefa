package fetching;

import com.google.android.gms.tasks.Task;

/** Loads the two halves of a config: the values and their metadata. */
public interface Loader {
    /**
     * The two halves load as separate tasks, so a full config needs both done.
     */
    Task<Object> loadFirst();

    Task<Object> loadSecond();
}
