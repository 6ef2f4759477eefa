package app.serial;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * The queue of a serial executor: tasks run one after another by one worker. state is 1 IDLE,
 * 2 QUEUING, 3 QUEUED or 4 RUNNING; count says how many drains have started.
 */
public class SerialQueue {
    public static final Logger LOG = Logger.getLogger(SerialQueue.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * Starts at 1, IDLE, with nothing queued or running.
     */
    public int state = 1;
    /**
     * Grows by one per drain; a long keeps it from wrapping.
     */
    public long count;
}
