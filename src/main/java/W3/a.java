package W3;

import crashshield.CrashShieldHandler;

/** Crash shield: an object or class that has thrown once is skipped from then on (crashshield.CrashShieldHandler). */
public final class a {
    private a() {
    }

    public static boolean b(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void a(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(o, e);
    }
}
