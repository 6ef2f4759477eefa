package tracking;

/**
 * Whether events are cached on the queue and impressions tracked.
 */
public class TrackingSettings {

    /**
     * One shared instance with both features off. Sharing it works because its fields are final.
     */
    private static final TrackingSettings DEFAULT = new TrackingSettings(false, false);

    private final boolean cacheEnabled;
    private final boolean impressionTrackingEnabled;

    public TrackingSettings(boolean cacheEnabled, boolean impressionTrackingEnabled) {
        this.cacheEnabled = cacheEnabled;
        this.impressionTrackingEnabled = impressionTrackingEnabled;
    }

    public static TrackingSettings getDefault() {
        return DEFAULT;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isImpressionTrackingEnabled() {
        return impressionTrackingEnabled;
    }
}
