package workers;

import java.util.concurrent.ExecutorService;

/** The crash reporter's background workers; diskWrite runs disk writes one at a time. */
public class Workers {
    public final ExecutorService diskWrite;

    /**
     * The service is kept as given; this class neither starts nor shuts it down.
     */
    public Workers(ExecutorService diskWrite) {
        this.diskWrite = diskWrite;
    }
}
