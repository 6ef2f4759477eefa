package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Range;
import android.util.Size;

import com.explorestack.protobuf.openrtb.Response;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.DynamicRangeInfo;
import app.dispatch.VideoProfileDefaults;
import camera.Timebase;
import encoder.VideoEncoderProfile;
import encoderconfig.EncoderConfig;
import errors.AdError2;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.M0_2;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.UrlProvider;
import io.bidmachine.f_2;
import media.VideoProfile;

@RunWith(RobolectricTestRunner.class)
public class ConfigHolderAuctionEncoderTest {
    private final NetworkAdUnitManager manager = new NetworkAdUnitManager();
    private final AdRequest request = new AdRequest(new AdRequestParameters());
    private final f_2 pending = new f_2("https://auction", null, request);

    private ConfigHolder auction() {
        return new ConfigHolder("auction-1", "https://next", new AdRequestParameters(), manager, new WeakReference<>(pending),
                new AtomicBoolean(), new AtomicBoolean());
    }

    @Test
    public void theRequestIsHandedOutOnceAndResultsReachIt() {
        ConfigHolder first = auction();
        // The pending request is handed out once; every later call returns null.
        assertSame(pending, first.getActiveRequest());
        assertNull(first.getActiveRequest());

        ConfigHolder failed = auction();
        AdError2 error = AdError2.fromMessage("no fill");
        // A network failure stores the error on the request, clears the manager and drops the
        // request.
        failed.onNetworkResult(error);
        assertSame(error, request.error);
        assertTrue(manager.cleared);
        assertNull(failed.getActiveRequest());

        ConfigHolder canceled = auction();
        canceled.onCanceled();
        assertTrue(request.canceled);
        assertNull(canceled.getActiveRequest());

        // Only success keeps the request available, after moving the auction URL to the next one
        // and storing the response.
        ConfigHolder succeeded = auction();
        Response response = new Response();
        succeeded.onSuccess(response);
        assertEquals("https://next", UrlProvider.auctionUrl);
        assertSame(response, M0_2.lastResponse);
        assertSame(pending, succeeded.getActiveRequest());
    }

    private EncoderConfig resolve(Timebase timebase, Range<Integer> expected) {
        return (EncoderConfig) new ConfigHolder("video/avc", timebase, new VideoEncoderProfile(new Range<>(1, 50_000_000)),
                new Size(1280, 720), new VideoProfile(1, 9_000_000, 30, 1920, 1080, 8), new DynamicRangeInfo(1, 8), expected).get();
    }

    @Test
    public void frameRateIsClampedIntoTheExpectedRangeUnlessUnspecified() {
        // The 30 fps profile rate is above the range, so it is clamped down to 24.
        EncoderConfig clamped = resolve(Timebase.UPTIME, new Range<>(15, 24));
        assertEquals(24, clamped.frameRate);
        // Bitrate is scaled from the profile: 9_000_000 × (24 / 30) × (1280×720) / (1920×1080) =
        // 9_000_000 × 0.8 × 0.444… = 3_200_000.
        assertEquals(3_200_000, clamped.bitrate);
        assertEquals(new Size(1280, 720), clamped.resolution);
        // With an unspecified range, the profile's own 30 fps is kept.
        assertEquals(30, resolve(Timebase.UPTIME, VideoProfileDefaults.frameRateUnspecified).frameRate);
        // A 10 fps profile is raised to the lower bound 15, even when the encoder profile gives no
        // bitrate range.
        assertEquals(15, ((EncoderConfig) new ConfigHolder("video/avc", Timebase.REALTIME, new VideoEncoderProfile(null),
                new Size(1920, 1080), new VideoProfile(1, 9_000_000, 10, 1920, 1080, 8), new DynamicRangeInfo(1, 8),
                new Range<>(15, 24)).get()).frameRate);
    }

    /**
     * The timebase is required; null is refused with a NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void aMissingTimebaseIsRefused() {
        resolve(null, new Range<>(15, 24));
    }
}
