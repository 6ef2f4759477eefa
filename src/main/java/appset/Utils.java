package appset;

/** App Set ID state: the scope of the last id and how long resolving it took. */
public final class Utils {
    private Utils() {}

    public static final Logger logger = new Logger();

    /**
     * Volatile so that a scope written on one thread is seen on the others.
     */
    public static volatile int scope;

    /** Milliseconds from the request to the answer, -1 until resolved. */
    public static volatile long resolvedState = -1L;

    /** Milliseconds elapsed since startMs. */
    public static long resolve(long startMs) {
        // This uses the wall clock, so a clock change can skew the result or make it negative.
        return System.currentTimeMillis() - startMs;
    }

    public static final class Logger {
        public void log(String message) {
            android.util.Log.d("Utils", message);
        }
    }
}
