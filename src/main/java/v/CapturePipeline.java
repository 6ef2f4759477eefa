package v;

import java.util.concurrent.ScheduledExecutorService;

/** The capture pipeline: its camera control, its scheduler and its 3A timeout in nanoseconds. */
public class CapturePipeline {
    public final ScheduledExecutorService scheduler;
    public final CameraControlImpl control;
    /**
     * In nanoseconds; one second is 1_000_000_000. Pass TimeUnit.NANOSECONDS when scheduling with
     * it.
     */
    public final long timeout3ANanos;

    public CapturePipeline(ScheduledExecutorService scheduler, CameraControlImpl control, long timeout3ANanos) {
        this.scheduler = scheduler;
        this.control = control;
        this.timeout3ANanos = timeout3ANanos;
    }
}
