package workruntime;

import android.content.Context;
import androidx.work.impl.WorkDatabase;

/** The work runtime of the app: its work database. */
public final class WorkRuntime {
    private static WorkRuntime instance;

    public final WorkDatabase database = new WorkDatabase();

    private WorkRuntime() {}

    /**
     * One instance per process; context is not used, so every context gets the same runtime.
     */
    public static synchronized WorkRuntime forContext(Context context) {
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }
}
