package app.init;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Notes that the ads SDK finished initialising. */
public class InitListener implements OnInitializationCompleteListener {
    /**
     * Volatile, so other threads see the flag once it is set.
     */
    public volatile boolean initialized;

    @Override
    public void onInitializationComplete(Object status) {
        // The status is not inspected; any completion counts.
        initialized = true;
    }
}
