package crashshield;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Remembers objects whose code has thrown, so later calls on them are skipped. */
public final class CrashShieldHandler {
    /**
     * Weak keys let a marked object be garbage collected. The synchronized wrapper allows calls
     * from any thread.
     */
    private static final Set<Object> CRASHING = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {}

    public static boolean isObjectCrashing(Object o) {
        return CRASHING.contains(o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        // Once added, an object stays marked for as long as it is alive.
        CRASHING.add(o);
        Log.w("CrashShieldHandler", "Disabled after a crash: " + o.getClass().getName(), e);
    }
}
