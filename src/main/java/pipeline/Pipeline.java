package pipeline;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/** Queued steps run on drain; the head holds the last item taken, EndOfStream once ended. */
public class Pipeline {
    public final Head head = new Head();
    public final ConcurrentLinkedQueue<Runnable> steps = new ConcurrentLinkedQueue<>();

    public static final class Head extends AtomicReference<Object> {
        public Object current() {
            return get();
        }
    }

    /** Runs the queued steps: all of them, or only the first when all is false. */
    public static void drain(Pipeline pipeline, boolean all) {
        Runnable step;
        // poll removes each step before it runs, so a step queued while draining also runs when
        // all is true.
        while ((step = pipeline.steps.poll()) != null) {
            // Set before run, so while a step runs the head holds that step.
            pipeline.head.set(step);
            step.run();
            // With all false at most one step runs per call.
            if (!all) {
                return;
            }
        }
    }
}
