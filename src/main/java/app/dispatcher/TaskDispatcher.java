package app.dispatcher;

import app.threading.UiThreader;

/** Hands the SDK's work to the threads it runs on. */
public class TaskDispatcher {
    /**
     * Each dispatcher makes its own UiThreader; none is shared.
     */
    public final UiThreader threader = new UiThreader();
}
