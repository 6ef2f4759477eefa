package waterfall;

import android.content.Context;
import android.util.Log;

import app.ads.tasks.DispatchRunnable;

import errors.AdError2;

import init.NetworkInitializer;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import mediation.AdRequestParams;
import mediation.LoadResult;

import threading.TaskRunner;

/**
 * Loads a format's waterfall ad units one at a time (DispatchRunnable 16 per unit) until one
 * loads, recording how each unit ended.
 */
public class WaterfallLoader {
    public final Context context;
    public final AdsFormat adsFormat;
    public final String gamWaterfallId;
    public final AdCache adCache;
    public final int maxCachedAds;
    public final Executor callbackExecutor;
    public final AdFactory adFactory;
    public final AdRequestParams adRequest;
    public final NetworkInitializer adParams;
    /**
     * Copied from the given list at construction, so later changes to that list don't reach the
     * loader; a null list or null unit throws here.
     */
    public final ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit> pendingUnits;
    /**
     * Copy-on-write so the results can be read while callbacks on other threads add to them.
     */
    public final List<UnitResult> results = new CopyOnWriteArrayList<>();
    /**
     * A count of 1 means running and 0 means finished; it never goes back up, so a loader runs
     * only once.
     */
    public final CountDownLatch finished = new CountDownLatch(1);

    public WaterfallLoader(Context context, AdsFormat adsFormat, String gamWaterfallId, AdCache adCache,
            int maxCachedAds, Executor callbackExecutor, AdFactory adFactory, AdRequestParams adRequest,
            NetworkInitializer adParams, List<Waterfall.Configuration.AdUnit> units) {
        this.context = context;
        this.adsFormat = adsFormat;
        this.gamWaterfallId = gamWaterfallId;
        this.adCache = adCache;
        this.maxCachedAds = maxCachedAds;
        this.callbackExecutor = callbackExecutor;
        this.adFactory = adFactory;
        this.adRequest = adRequest;
        this.adParams = adParams;
        this.pendingUnits = new ConcurrentLinkedQueue<>(units);
    }

    /** Starts the next pending unit, or finishes when none is left. */
    public void loadNext(Object previous) {
        // Once finished, no unit is started, so a late failure callback can't restart the
        // waterfall.
        if (finished.getCount() == 0) {
            return;
        }
        // poll removes the unit, so each unit is tried at most once.
        Waterfall.Configuration.AdUnit next = pendingUnits.poll();
        if (next == null) {
            finish();
        } else {
            TaskRunner.execute(new DispatchRunnable(16, this, next));
        }
    }

    public void reportResult(Waterfall.Configuration.AdUnit unit, Waterfall.Result.AdUnit.Status status,
            LoadResult loadResult, AdError2 error) {
        results.add(new UnitResult(unit, status, loadResult, error));
    }

    /**
     * The queue is cleared first so a loadNext call can't start another unit; countDown on an
     * already-finished latch has no effect.
     */
    public void finish() {
        pendingUnits.clear();
        finished.countDown();
    }

    public void trackEvent(TrackEventType type, Waterfall.Configuration.AdUnit unit, Object ad, Object extra) {
        Log.d("WaterfallLoader", type + " " + unit.getAdUnitId());
    }
}
