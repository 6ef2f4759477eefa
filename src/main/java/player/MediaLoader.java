package player;

/** A media loader's sample queues and the extractor holder released by TaskRunnable task 16. */
public class MediaLoader {

    public interface DrmSession {
        void release(Object eventDispatcher);
    }

    public static class Queue {
        public DrmSession drmSession;
        public Object eventDispatcher;
        public Object downstreamFormat;

        /**
         * Does nothing, so drmSession and downstreamFormat stay as they are after a reset.
         */
        public void reset(boolean resetUpstreamFormat) {
        }
    }

    public static class ExtractorHolder {
        public Object first;
        public Object second;
    }

    /**
     * Stored as given, not copied, so changes to the caller's array show here.
     */
    public final Queue[] sampleQueues;
    public final ExtractorHolder extractorHolder = new ExtractorHolder();

    public MediaLoader(Queue[] sampleQueues) {
        this.sampleQueues = sampleQueues;
    }
}
