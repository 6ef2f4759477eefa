package mraidui;

import android.view.View;

/** Counts an ad's close delay up in 16 ms ticks while view is shown. */
public final class ProgressTimer {
    public final View view;
    public final Owner owner;
    public final long duration;
    /**
     * Starts at 0; compare it with duration to tell when the delay has passed.
     */
    public long elapsed;

    public ProgressTimer(View view, Owner owner, long duration) {
        this.view = view;
        this.owner = owner;
        this.duration = duration;
    }

    /** The timer's owner, which holds its MRAID controller. */
    public static final class Owner {
        /**
         * Typed Object; users cast it to the controller they expect.
         */
        public Object controller;

        public Owner(Object controller) {
            this.controller = controller;
        }
    }
}
