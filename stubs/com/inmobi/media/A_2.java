// Stand-in for InMobi's com.inmobi.media.A_2: the per-target queues of runnables and the executor that runs them.
package com.inmobi.media;

import android.util.SparseArray;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class A_2 {
    /** The queued runnables of each target, keyed by the target's hash code. */
    public static final SparseArray<Queue<Runnable>> b = new SparseArray<>();

    /** Runs the queued runnables one after another. */
    public static final Executor c = Executors.newSingleThreadExecutor();
}
