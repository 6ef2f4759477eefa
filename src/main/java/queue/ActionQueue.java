package queue;

import java.util.ArrayDeque;

/** Actions waiting to run. */
public final class ActionQueue {
    /**
     * ArrayDeque refuses null and is unsynchronized; callers on several threads must lock.
     */
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
}
