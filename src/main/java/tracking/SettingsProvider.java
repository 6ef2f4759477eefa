package tracking;

/**
 * Holds the tracking settings loaded so far, or none.
 */
public class SettingsProvider {

    private static final SettingsProvider INSTANCE = new SettingsProvider();

    /**
     * Volatile, so settings set on one thread are seen by others. It is null until set.
     */
    public volatile TrackingSettings settings;

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }
}
