package app.ads.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.gam.RewardedAdAdapter;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.Waterfall.Result.AdUnit.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mediation.BaseAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import waterfall.AdCache;
import waterfall.AdFactory;
import waterfall.GamAdapterFactory;
import waterfall.UnitResult;
import waterfall.WaterfallLoader;

@RunWith(RobolectricTestRunner.class)
public class WaterfallStepTest {

    private static Waterfall.Configuration.AdUnit unit(String id, double price) {
        return Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId(id).setPrice(price).build();
    }

    private static WaterfallLoader loader(AdCache cache, AdFactory factory, List<Waterfall.Configuration.AdUnit> pending) {
        // Runnable::run does the work inline, so each step finishes before run() returns.
        return new WaterfallLoader(RuntimeEnvironment.getApplication(), AdsFormat.Rewarded, "wf", cache, 1,
                Runnable::run, factory, null, null, pending);
    }

    private static List<Status> statuses(WaterfallLoader loader) {
        List<Status> out = new ArrayList<>();
        for (UnitResult result : loader.results) {
            out.add(result.status);
        }
        return out;
    }

    @Test
    public void cheaperUnitsAreSkippedWhileTheCacheIsFull() {
        AdCache cache = new AdCache();
        cache.add(new RewardedAdAdapter(null, null, AdsFormat.Rewarded, unit("cached", 2.0), null));
        WaterfallLoader loader = loader(cache, new GamAdapterFactory(), Arrays.asList(unit("b", 1.0), unit("c", 3.0)));
        // The cache already holds a 2.0 ad, so the dispatched unit and both pending ones, even the
        // 3.0 unit, are skipped and the pending list is drained.
        new DispatchRunnable(16, loader, unit("a", 1.5)).run();
        assertEquals(Arrays.asList(Status.STATUS_SKIPPED, Status.STATUS_SKIPPED, Status.STATUS_SKIPPED), statuses(loader));
        // A zero count means the waterfall has finished.
        assertEquals(0, loader.finished.getCount());
        assertTrue(loader.pendingUnits.isEmpty());
    }

    @Test
    public void unitWithoutAdapterIsSkippedAndTheNextOneLoads() {
        // The factory makes no adapter, so the unit is skipped with an error and loading moves on.
        WaterfallLoader loader = loader(new AdCache(), (r, p, f, u, s) -> null, Collections.emptyList());
        new DispatchRunnable(16, loader, unit("a", 1.0)).run();
        assertEquals(Collections.singletonList(Status.STATUS_SKIPPED), statuses(loader));
        assertEquals("Can't create InternalAd", loader.results.get(0).error.message);
        // loadNext found nothing pending and finished the waterfall.
        assertEquals(0, loader.finished.getCount());
    }

    @Test
    public void unitLoadWritesExtrasAndReportsTheOutcome() throws Exception {
        List<BaseAdAdapter> made = new ArrayList<>();
        GamAdapterFactory gam = new GamAdapterFactory();
        WaterfallLoader loader = loader(new AdCache(), (r, p, f, u, s) -> {
            BaseAdAdapter ad = gam.create(r, p, f, u, s);
            made.add(ad);
            return ad;
        }, Collections.emptyList());
        Waterfall.Configuration.AdUnit unit = unit("/1/rewarded", 1.0);
        new DispatchRunnable(16, loader, unit).run();
        // The extras are set during dispatch, before the background load reports back.
        assertEquals("wf", made.get(0).extras.get("gam_waterfall_id"));
        assertEquals("/1/rewarded", made.get(0).extras.get("gam_ad_unit_id"));
        // The load runs in the background; with no ad service it fails, and the failure comes
        // back through the adapter's handler to the loader.
        for (int i = 0; i < 1000 && loader.finished.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList(Status.STATUS_FAILED), statuses(loader));
        assertSame(unit, loader.results.get(0).unit);
    }

    @Test
    public void completionSourceGetsTheResultOrTheException() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // A returned value completes the source, and a thrown exception fails it with the same
        // instance.
        new DispatchRunnable(18, (service.ResultCallable) () -> 5, ok).run();
        assertEquals(5, ok.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception error = new Exception("no");
        new DispatchRunnable(18, (service.ResultCallable) () -> { throw error; }, failed).run();
        assertSame(error, failed.getTask().getException());
    }
}
