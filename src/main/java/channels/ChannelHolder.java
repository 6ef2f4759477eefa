package channels;

import java.util.concurrent.LinkedBlockingQueue;

/** Holds the queue that collected values are put on. */
public class ChannelHolder {
    /**
     * Capacity is Integer.MAX_VALUE, so putting a value effectively never blocks.
     */
    public final LinkedBlockingQueue<Object> channel = new LinkedBlockingQueue<>();
}
