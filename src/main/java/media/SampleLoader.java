package media;

/** A sample loader's queues and the extractor holder released by TaskRunnable task 20. */
public class SampleLoader {

    public interface DrmSession {
        void p(Object eventDispatcher);
    }

    public static class Queue {
        public DrmSession drmSession;
        public Object eventDispatcher;
        public Object downstreamFormat;

        /**
         * Empty here, so resetting a plain Queue changes nothing.
         */
        public void reset(boolean resetUpstreamFormat) {
        }
    }

    public static class ExtractorHolder {
        public Object extractor;
        public Object output;
    }

    /**
     * The array passed in is held as is, not copied.
     */
    public final Queue[] sampleQueues;
    public final ExtractorHolder extractorHolder = new ExtractorHolder();

    public SampleLoader(Queue[] sampleQueues) {
        this.sampleQueues = sampleQueues;
    }
}
