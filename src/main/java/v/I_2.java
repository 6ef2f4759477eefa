package v;

import java.util.concurrent.ScheduledExecutorService;

/** The capture pipeline: its camera control, its scheduler and its 3A timeout in nanoseconds. */
public class I_2 {
    public final ScheduledExecutorService c;
    public final l d;
    public final long g;

    public I_2(ScheduledExecutorService c, l d, long g) {
        this.c = c;
        this.d = d;
        this.g = g;
    }
}
