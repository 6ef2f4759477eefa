package tracking;

/**
 * Tracking settings: the endpoint events are posted to, the key and package sent with each event,
 * and whether events go through the batch sender.
 */
public class TrackingConfig {

    /**
     * All fields are final, so changing the endpoint or key takes a new config.
     */
    public final String endpoint;
    public final String apiKey;
    public final String packageName;
    public final boolean batchEvents;

    public TrackingConfig(String endpoint, String apiKey, String packageName, boolean batchEvents) {
        this.endpoint = endpoint;
        this.apiKey = apiKey;
        this.packageName = packageName;
        this.batchEvents = batchEvents;
    }
}
