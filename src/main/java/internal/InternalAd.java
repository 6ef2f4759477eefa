package internal;

import java.lang.ref.WeakReference;

/**
 * An ad of the internal network; state as in ads.mediation.AdObject.
 */
public class InternalAd {
    /**
     * Volatile so other threads see each change; the value starts at 1, onShown sets 5, expiry
     * sets 6 and destroy sets 7.
     */
    public volatile int state = 1;
    public WeakReference callback;

    public void onShown() {
        state = 5;
    }

    public void destroy(boolean wasShown) {
        state = 7;
    }
}
