package app.ads.gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import audiosource.AudioInput;
import audiosource.AudioInputException;
import audiosource.AudioStream;
import buffers.BufferProvider;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import common.KeyValueStore;
import concurrent.ResultCompleter;
import decoding.Counters;
import dispatch2.PlayerCore;
import dispatch2.PlayerHandle;
import errors.AdError2;
import events.EventSink;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import java.util.ArrayList;
import java.util.List;
import mediasource.PeriodId;
import mediation.AdLoadListener;
import mediation.DefaultShowListener;
import mediation.InternalAd;
import mediation.LoadResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import render.SurfaceRenderer;

@RunWith(RobolectricTestRunner.class)
public class GamAdaptersTest {
    /**
     * Every listener appends here and each check removes index 0, so events must be read in the
     * order they arrived.
     */
    final List<Object> events = new ArrayList<>();

    final AdLoadListener loadListener = new AdLoadListener() {
        public void onLoaded(InternalAd ad, LoadResult result) { events.add(result); }
        public void onLoadFailed(InternalAd ad, AdError2 error) { events.add(error); }
    };

    final DefaultShowListener showListener = new DefaultShowListener() {
        public void onShown() { events.add("shown"); }
        public void onShowFailed(AdError2 error) { events.add(error.message); }
        public void onClicked() { }
        public void onReward() { }
        public void onClosed() { }
    };

    final EventSink sink = new EventSink() {
        @Override
        public void onRevenue(Object ad, Object price) { events.add(price); }
    };

    private RewardedAdAdapter adapter() {
        Waterfall.Configuration.AdUnit unit = Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId("/1/r").build();
        return new RewardedAdAdapter(null, null, AdsFormat.Rewarded, unit, sink);
    }

    @Test
    public void rewardedLoadShowPaidAndDestroy() {
        RewardedAdAdapter adapter = adapter();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // No ad service here: the load fails and the failure reaches the listener.
        adapter.load(RuntimeEnvironment.getApplication(), loadListener);
        // Callbacks are posted to the main looper, so it has to be idled before the events are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AdError2 failure = (AdError2) events.remove(0);
        assertEquals(AdError2.LOAD_FAILED.code, failure.code);
        // networkCode 3 comes from the load failing without an ad service.
        assertEquals(3, failure.networkCode);
        // Without an ad the show fails.
        adapter.show(activity, showListener);
        assertEquals("Internal GAM rewarded object is null or not loaded", events.remove(0));

        // A loaded ad is kept, its result stored and passed on, and its paid events reported.
        RewardedAd ad = new RewardedAd(new ResponseInfo("r1"));
        // Calls the load callback directly to stand in for a successful load.
        new callbacks.RewardedLoadCallback(adapter, loadListener, 3).onAdLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        LoadResult result = (LoadResult) events.remove(0);
        assertSame(result, adapter.loadResult);
        assertTrue(result.responseInfo.contains("r1"));
        // The price is still null at load time and only arrives with a paid event.
        assertNull(result.price);
        // 2000 micros reach the sink unchanged as 2000.0.
        ad.getOnPaidEventListener().onPaidEvent(new AdValue(1, "USD", 2000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000.0, ((Waterfall.Result.EstimatedPrice) events.remove(0)).getValue().getValue(), 0.0);
        adapter.show(activity, showListener);
        assertEquals("No ad service", events.remove(0));

        // Destroy drops the ad and unhooks both callbacks, so the ad can no longer call into the
        // adapter.
        adapter.destroy();
        assertNull(adapter.rewardedAd);
        assertNull(ad.getFullScreenContentCallback());
        assertNull(ad.getOnPaidEventListener());
    }

    @Test
    public void audioSourceErrorsProviderStopAndAmplitude() {
        List<Runnable> queued = new ArrayList<>();
        AudioInput source = new AudioInput(new AudioStream(queued::add));
        List<Throwable> forwarded = new ArrayList<>();
        functional.ErrorConsumer consumer = forwarded::add;
        // Only the AudioInputException is forwarded; the IllegalStateException is dropped.
        new AdEventTask(21, new KeyValueStore(consumer, null), new IllegalStateException()).run();
        AudioInputException inputError = new AudioInputException("x", null);
        new AdEventTask(21, new KeyValueStore(consumer, null), inputError).run();
        assertEquals(1, forwarded.size());
        assertSame(inputError, forwarded.get(0));

        BufferProvider provider = new BufferProvider() { };
        new AdEventTask(22, source, provider).run();
        assertSame(provider, source.bufferProvider);

        ResultCompleter first = new ResultCompleter();
        new AdEventTask(23, source, first).run();
        // A repeated stop must not queue a second release.
        new AdEventTask(23, source, new ResultCompleter()).run();
        assertTrue(first.future.isDone() && !first.future.isCompletedExceptionally());
        assertEquals(3, source.state);
        assertNull(source.bufferProvider);
        assertTrue(source.reader.stopped.get());
        // Only the first stop queues the stream's release.
        assertEquals(1, queued.size());
        // Runs the queued release by hand, and only then is the stream closed.
        queued.get(0).run();
        assertTrue(source.stream.closed);
        try {
            new AdEventTask(22, source, provider).run();
            // This is not an AssertionError, so it escapes the catch and fails the test if the
            // provider is accepted.
            throw new IllegalStateException("a released source took a provider");
        } catch (AssertionError expected) {
            assertNull(source.bufferProvider);
        }

        source.amplitude = 0.5;
        recording.AudioStats stats = new recording.AudioStats();
        // Code 24 copies the current amplitude into the stats.
        new AdEventTask(24, source, new KeyValueStore(null, stats)).run();
        assertEquals(0.5, stats.amplitude, 0.0);
    }

    @Test
    public void newTextureGivesEveryPlayerANewSurfaceAndReleasesTheOld() {
        SurfaceRenderer renderer = new SurfaceRenderer();
        PlayerCore a = new PlayerCore();
        PlayerCore b = new PlayerCore();
        renderer.playerHandles.add(new PlayerHandle(a));
        renderer.playerHandles.add(new PlayerHandle(b));
        SurfaceTexture oldTexture = new SurfaceTexture(1);
        Surface oldSurface = new Surface(oldTexture);
        renderer.texture = oldTexture;
        renderer.surface = oldSurface;
        SurfaceTexture texture = new SurfaceTexture(2);
        // The new texture must reach every player handle, and the old surface must be released.
        new AdEventTask(26, renderer, texture).run();
        assertSame(texture, renderer.texture);
        assertNotNull(renderer.surface);
        assertSame(renderer.surface, a.surface);
        assertSame(renderer.surface, b.surface);
        assertFalse(oldSurface.isValid());
    }

    @Test
    public void videoDisabledIsReportedForThePlayingPeriod() {
        PlayerCore player = new PlayerCore();
        PeriodId playing = new PeriodId("playing");
        player.eventCollector.periods.playing = playing;
        player.eventCollector.periods.reading = new PeriodId("reading");
        new AdEventTask(20, new bridge.VideoListener(new PlayerHandle(player)), new Counters()).run();
        // Event 1020 is recorded against the playing period, not the one being read.
        assertSame(playing, player.eventCollector.lastEvents.get(1020).period);
    }
}
