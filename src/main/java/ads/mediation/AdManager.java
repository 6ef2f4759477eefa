package ads.mediation;

import android.content.Context;

import common.ErrorReporter;

import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;

/**
 * Owns the ads of the mediation rounds: the factory that makes them and the loaded ones, kept
 * sorted under lock.
 */
public final class AdManager {
    public final Context context;
    public final AdFactory adFactory;
    public final Object lock = new Object();
    public final ArrayList<AdObject> loadedAds = new ArrayList<>();

    public AdManager(Context context, AdFactory adFactory) {
        this.context = context;
        this.adFactory = adFactory;
    }

    public void remove(AdObject ad) {
        // loadedAds is guarded by lock; every read and write must hold it.
        synchronized (lock) {
            loadedAds.remove(ad);
        }
        // Logged after the lock is released, so reporting never runs while holding it.
        ErrorReporter.report(ad.reporter, new LogMessageSupplier(ad, 0));
    }

    /** The best loaded ad of the unit's network, or null. */
    public AdObject findReserved(NetworkAdUnit unit) {
        synchronized (lock) {
            for (AdObject ad : loadedAds) {
                // The first match in list order is returned, which relies on the list being kept
                // sorted best-first.
                if (ad.network.name.equals(unit.getNetworkName())) {
                    return ad;
                }
            }
        }
        return null;
    }
}
