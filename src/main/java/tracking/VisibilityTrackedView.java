package tracking;

/**
 * A view whose visibility is tracked, and whether it has made its impression.
 */
public final class VisibilityTrackedView {
    private final ProcessCallback processCallback;
    /**
     * Volatile, so a flag set on one thread is seen by others. It starts false.
     */
    public volatile boolean impressionIssued;

    public VisibilityTrackedView(ProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public ProcessCallback getProcessCallback() {
        return processCallback;
    }
}
