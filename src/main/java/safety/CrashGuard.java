package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Once code under guard throws, its owner is marked and its guarded work is skipped after that. */
public final class CrashGuard {
    /**
     * Weak keys let a marked owner be collected; the synchronized wrapper allows calls from any
     * thread.
     */
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return crashing.contains(owner);
    }

    public static void handleThrowable(Object owner, Throwable t) {
        // An owner stays marked until it is collected; nothing here unmarks it.
        crashing.add(owner);
        Log.e("CrashGuard", "disabled " + owner, t);
    }
}
