package com.inmobi.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueuedRunnableTest {

    /**
     * Records its name and opens a latch, so the test can wait for a run that may finish only
     * after the main looper is idled.
     */
    static class Step extends QueuedRunnable {
        final List<String> log;
        final String name;
        final CountDownLatch done = new CountDownLatch(1);

        Step(Object target, List<String> log, String name) {
            super(target);
            this.log = log;
            this.name = name;
        }

        @Override
        public void doWork() {
            log.add(name);
            done.countDown();
        }
    }

    @Test
    public void runnablesOfATargetRunOneAfterAnotherThenTheQueueGoes() throws Exception {
        Object target = new Object();
        List<String> log = new ArrayList<>();
        Step first = new Step(target, log, "first");
        Step second = new Step(target, log, "second");
        Queue<Runnable> queue = new ArrayDeque<>(List.of(first, second));
        // The queue is stored under the target's hash code, which is also the key every later
        // check reads.
        A_2.b.put(target.hashCode(), queue);

        // Running the first step directly logs only that step. The second is reached only through
        // the main looper.
        first.run();
        assertEquals(List.of("first"), log);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("first", "second"), log);

        // The drain that the second one posts empties the queue, which is then dropped.
        for (int i = 0; i < 500 && A_2.b.get(target.hashCode()) != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A queue left empty by the drain is removed, not kept as an empty entry.
        assertNull(A_2.b.get(target.hashCode()));
    }

    @Test
    public void outOfMemoryDropsTheTargetsWholeQueue() {
        Object target = new Object();
        Step step = new Step(target, new ArrayList<>(), "step");
        A_2.b.put(target.hashCode(), new ArrayDeque<>(List.of(step, new Step(target, new ArrayList<>(), "next"))));
        // The whole queue goes, including the step that never ran.
        step.onOutOfMemory();
        assertNull(A_2.b.get(target.hashCode()));
    }
}
