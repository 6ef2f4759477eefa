package audio;

import java.util.concurrent.Executor;

/** An audio source; state is 1-based: 1 configured, 2 started, 3 released. Its callback is set only while configured. */
public class AudioSource {
    /**
     * Volatile so that a state change is seen across threads; it starts as configured.
     */
    public volatile int state = 1;
    public Executor callbackExecutor;
    public Object audioCallback;
}
