package tracking;

/**
 * Hands a custom event to the batch sender's store.
 */
public class BatchEventTask implements Runnable {

    private final BatchSender sender;
    private final EventPayload payload;
    public final boolean cacheEnabled;
    public final boolean impressionTrackingEnabled;

    public BatchEventTask(BatchSender sender, EventPayload payload, boolean cacheEnabled,
                          boolean impressionTrackingEnabled) {
        this.sender = sender;
        this.payload = payload;
        this.cacheEnabled = cacheEnabled;
        this.impressionTrackingEnabled = impressionTrackingEnabled;
    }

    @Override
    public void run() {
        // Any Exception from addEvent is logged and not rethrown, so the task does not fail on its
        // executor.
        try {
            sender.addEvent(payload);
        } catch (Exception e) {
            BatchSender.logger.errorWithCause("addEvent", e);
        }
    }
}
