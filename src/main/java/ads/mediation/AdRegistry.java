/*
 * Holds a scheduled thread pool, a map of ads keyed by format, and a lock object for callers to
 * synchronize on.
 */
package ads.mediation;

import io.bidmachine.AdsFormat;

import java.util.EnumMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AdRegistry {
    /**
     * Pool size is the processor count minus one, clamped to 2..4; for example, 8 cores give 4 and
     * 2 cores give 2.
     */
    public static final int POOL_SIZE = Math.max(
            2,
            Math.min(
                    Runtime.getRuntime().availableProcessors() - 1,
                    4
            )
    );
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(POOL_SIZE);
    public final EnumMap adsByFormat = new EnumMap<>(AdsFormat.class);
    public final Object lock = new Object();
}
