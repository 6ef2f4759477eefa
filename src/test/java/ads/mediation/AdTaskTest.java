package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.K_2;

import app.dispatch4.LicenseState;

import io.bidmachine.AdsFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.LicenseStatusEvent;

import license.LicenseHost;
import licensing.LicenseChecker;
import licensing.LicenseConfig;
import licensing.LicenseCounter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTaskTest {

    /** An ad whose load ends in the given state. */
    static final class FixedAd extends AdObject {
        final int outcome;
        boolean destroyed;

        FixedAd(NetworkUnit network, int outcome) {
            super(network);
            this.outcome = outcome;
        }

        /**
         * Sets the outcome and releases the latch at once, so the round never waits on this ad.
         */
        @Override
        public void load(Context context, TaskCompletionLatch latch) {
            state = outcome;
            latch.signal();
        }

        @Override
        public void destroy(boolean wasShown) {
            destroyed = true;
            super.destroy(wasShown);
        }
    }

    @Test
    public void roundLoadsNetworksInTurnUntilOneLoads() {
        NetworkUnit skipped = new NetworkUnit("none", 9.0);
        NetworkUnit failing = new NetworkUnit("fails", 3.0);
        NetworkUnit loading = new NetworkUnit("loads", 2.0);
        NetworkUnit after = new NetworkUnit("after", 5.0);
        List<String> asked = new ArrayList<>();
        List<FixedAd> made = new ArrayList<>();
        // Returns null for the skipped network, so that network is asked for but gets no ad and
        // causes no pause.
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), (m, format, network) -> {
            asked.add(network.name);
            if (network == skipped) {
                return null;
            }
            FixedAd ad = new FixedAd(network, network == loading ? 3 : 1);
            made.add(ad);
            return ad;
        });
        FixedAd cheaper = new FixedAd(new NetworkUnit("cached", 1.0), 3);
        manager.loadedAds.add(cheaper);

        long start = System.nanoTime();
        // The network after the one that loads is never asked for, because the round stops at the
        // first success.
        new AdTask(manager, new AdPlacement(AdsFormat.Banner, Arrays.asList(skipped, failing, loading, after))).run();
        long elapsedMs = (System.nanoTime() - start) / 1_000_000;

        assertEquals(Arrays.asList("none", "fails", "loads"), asked);
        // The failed ad is destroyed and the loaded one is kept alive.
        assertTrue(made.get(0).destroyed);
        assertFalse(made.get(1).destroyed);
        // Sorted with the highest price first; the failed ad is not kept.
        assertEquals(Arrays.asList(made.get(1), cheaper), manager.loadedAds);
        // One failure, one pause.
        assertTrue(elapsedMs >= 500 && elapsedMs < 1500);
    }

    /**
     * The retried check can report after run() returns, so the list is thread-safe and the last
     * test polls it.
     */
    private final List<LicenseStatusEvent> sent = new CopyOnWriteArrayList<>();

    /**
     * attempts sets how many checks already count as done for this state.
     */
    private LicenseState licenseState(int attempts) {
        LicenseCounter counter = new LicenseCounter();
        counter.attempts = attempts;
        LicenseConfig config = new LicenseConfig(RuntimeEnvironment.getApplication(), sent::add);
        return new LicenseState(12, new LicenseHost(counter), config, "ref");
    }

    @Test
    public void licenceStatusIsSentOrTheCheckIsRetried() throws Exception {
        // A final answer is relayed as the status event.
        new AdTask(new K_2(licenseState(0), 25), 291, "data", "sig").run();
        // A retry code after three checks is relayed too.
        new AdTask(new K_2(licenseState(3), 25), 257, "d2", "s2").run();
        assertEquals(2, sent.size());
        assertEquals("__LicensingStatus", sent.get(0).name);
        JSONObject json = new JSONObject(sent.get(0).data);
        assertEquals("291", json.getString("responseCode"));
        assertEquals("data", json.getString("signedData"));
        assertEquals("sig", json.getString("signature"));

        // A retry code before the third check starts another check instead; that check is
        // refused, and the refusal is relayed.
        LicenseState state = licenseState(0);
        new AdTask(new K_2(state, 25), 4, "d", "s").run();
        // Polls for up to 200 × 20 ms = 4 s until the refusal arrives.
        for (int i = 0; i < 200 && sent.size() < 3; i++) {
            Thread.sleep(20);
        }
        // The counter goes from 0 to 1, so exactly one more check was started.
        assertEquals(1, ((LicenseCounter) ((LicenseHost) state.owner).counter).attempts);
        assertEquals(3, sent.size());
        assertEquals(String.valueOf(LicenseChecker.NOT_LICENSED),
                new JSONObject(sent.get(2).data).getString("responseCode"));
    }
}
