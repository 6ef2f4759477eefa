package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import adapter.AdListener;
import core.AdError;
import io.bidmachine.AdsFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class MediationEventsTest {

    @Test
    public void dispatcherForwardsShownShowFailedAndClicked() {
        List<Object> seen = new ArrayList<>();
        AdListener listener = new AdListener() {
            public void onAdShown() { seen.add("shown"); }
            public void onAdShowFailed(AdError error) { seen.add(error); }
            public void onAdClicked() { seen.add("clicked"); }
        };
        AdError error = AdError.internalError("x");
        // Events come out in the order they were sent, with the same error instance.
        AdEventSink sink = new AdClickCallback(listener);
        sink.notifyShown();
        sink.notifyShowFailed(error);
        sink.notifyClicked();
        assertEquals("shown", seen.get(0));
        assertSame(error, seen.get(1));
        assertEquals("clicked", seen.get(2));
    }

    @Test
    public void logMessagesNameTheEventAndTheAd() {
        AdObject ad = new AdObject(new NetworkUnit("n", 1.0)) {
            public void load(android.content.Context c, TaskCompletionLatch l) { }
        };
        assertEquals("onAdShown (" + ad.id + ")", new LogMessageSupplier(ad, 1).get());
        assertEquals("onExpired (" + ad.id + ")", new LogMessageSupplier(ad, 2).get());
        assertEquals("destroy (" + ad.id + ")", new LogMessageSupplier(ad, 3).get());
        assertEquals("load (" + ad.id + ")", new LogMessageSupplier(ad, 4).get());
        assertEquals("onAdLoaded (" + ad.id + ")", new LogMessageSupplier(ad, 9).get());
        // Code 0 prints the ad itself rather than its id, unlike the other codes.
        assertEquals("removeFromCaches (" + ad + ")", new LogMessageSupplier(ad, 0).get());
    }

    @Test
    public void latchIsReleasedByEveryOutcome() {
        // Each of the four outcomes counts down once; a path that skipped it would leave the count
        // above 0.
        CountDownLatch shared = new CountDownLatch(4);
        TaskCompletionLatch latch = new TaskCompletionLatch(shared);
        latch.onSuccess(null);
        latch.onFailure(new Exception());
        latch.onCanceled();
        latch.signal();
        assertEquals(0, shared.getCount());
    }

    @Test
    public void registryPoolIsClampedAndMapIsPerFormat() throws Exception {
        AdRegistry registry = new AdRegistry();
        int cpus = Runtime.getRuntime().availableProcessors();
        // The pool is cpus − 1 clamped to 2..4, so 8 cpus give 4 and 2 cpus give 2.
        assertEquals(Math.max(2, Math.min(cpus - 1, 4)), AdRegistry.POOL_SIZE);
        assertEquals(Boolean.TRUE, registry.executor.submit(() -> true).get());
        registry.adsByFormat.put(AdsFormat.Banner, "b");
        assertEquals("b", registry.adsByFormat.get(AdsFormat.Banner));
        // Shuts the pool down so its threads don't outlive the test.
        registry.executor.shutdown();
    }
}
