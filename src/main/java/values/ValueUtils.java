package values;

/**
 * Values read once at start-up.
 */
public final class ValueUtils {
    /** The device's API level. */
    public static final int LEVEL = android.os.Build.VERSION.SDK_INT;

    private ValueUtils() {
    }
}
