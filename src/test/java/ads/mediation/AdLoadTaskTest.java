package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adapter.AdParams;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import common.VisibilitySource;

import core.AdError;
import core.AdReporter;

import gam.GamAd;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.V0_2;

import java.util.HashMap;
import java.util.Map;

import options.AdRequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTaskTest {

    private static AdParams params(String unit, String score, String price) {
        Map<String, String> map = new HashMap<>();
        map.put("ad_unit_id", unit);
        map.put("score", score);
        map.put("price", price);
        return new AdParams(map);
    }

    /**
     * Reads the load error without a check, so use this only for loads that are expected to fail.
     */
    private static String failedLoad(AdController controller, AdParams params) {
        V0_2 listener = new V0_2();
        new AdLoadTask(controller, 0).load(null, listener, new AdRequestOptions(), params, new NetworkAdUnit("gam"));
        return listener.loadError.message;
    }

    @Test
    public void bannerLoadChecksParamsThenDeliversTheReservedAd() {
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), null);
        AdController controller = new AdController(manager, new AdReporter("t"), false);

        // The first missing parameter is the one reported.
        assertTrue(failedLoad(controller, params("", "", "")).contains("ad_unit_id"));
        // Null and empty both count as missing, and the checks go unit id, then score, then price.
        assertTrue(failedLoad(controller, params("u", null, "")).contains("score"));
        assertTrue(failedLoad(controller, params("u", "1", "")).contains("price"));
        // No ad reserved for the unit.
        assertEquals("Can't find reserved GAMAd by NetworkAdUnit", failedLoad(controller, params("u", "1", "2")));

        // Reserves an ad by hand: state 3, an attached view, and placed in the manager's loaded
        // list.
        GamAd ad = new GamAd(new NetworkUnit("gam", 2.0), 0);
        ad.state = 3;
        ad.adView = new AdManagerAdView(RuntimeEnvironment.getApplication());
        manager.loadedAds.add(ad);
        V0_2 listener = new V0_2();
        AdLoadTask task = new AdLoadTask(controller, 0);
        task.load(null, listener, new AdRequestOptions(), params("u", "1", "2"), new NetworkAdUnit("gam"));
        assertNull(listener.loadError);
        assertSame(ad.adView, listener.loadedView);
        assertEquals(VisibilitySource.BidMachine, listener.visibilitySource);
        assertTrue(ad.callback != null);

        // Showing moves the ad to 5, and destroying a shown ad moves it to 7.
        task.onShown();
        assertEquals(5, ad.state);
        task.destroy();
        assertEquals(7, ad.state);
        // Destroy on an ad put back to 3 leaves its state alone.
        ad.state = 3;
        task.destroy();
        assertEquals(3, ad.state);
    }
}
