package counters;

import java.util.concurrent.atomic.AtomicInteger;

/** On-demand crash reports recorded and dropped. */
public final class OnDemandCounter {
    /**
     * Atomic, so counts from several threads are not lost.
     */
    public final AtomicInteger recordedOnDemand = new AtomicInteger();
    public final AtomicInteger droppedOnDemand = new AtomicInteger();
}
