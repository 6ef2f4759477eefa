package ads.mediation;

import android.content.Context;

import common.ErrorReporter;

import core.AdReporter;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * One ad of one network. state is 0 for none, else the lifecycle ordinal plus one (see
 * util.VisibilityUtils.ordinal): 1 created, 2 loading, 3 loaded, 4 showing, 5 shown, 6 expired,
 * 7 destroyed.
 */
public abstract class AdObject {
    /**
     * Random for each instance, so two ads of the same network stay distinct.
     */
    public final String id = UUID.randomUUID().toString();
    public final NetworkUnit network;
    /**
     * Starts at 1 (created); volatile, so a write on one thread is seen by readers on others.
     */
    public volatile int state = 1;
    public AdReporter reporter;
    /** The load's event sink, held weakly. */
    public WeakReference callback;

    protected AdObject(NetworkUnit network) {
        this.network = network;
        // The reporter tag is "Ad-" plus the network name, for example network x gives Ad-x.
        this.reporter = new AdReporter("Ad-" + network.name);
    }

    /**
     * Loads the ad; the load ends with state 3 on success or another state on failure, and signals
     * the latch either way.
     */
    public abstract void load(Context context, TaskCompletionLatch latch);

    public void onShown() {
        state = 5;
        ErrorReporter.report(reporter, new LogMessageSupplier(this, 1));
    }

    public void destroy(boolean wasShown) {
        state = 7;
        ErrorReporter.report(reporter, new LogMessageSupplier(this, 3));
    }
}
