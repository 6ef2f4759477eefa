package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import app.crashreport.ConfigHolder;
import app.http.CertificateHolder;
import app.http.HttpCall;
import app.http2.ConnectionShutdownError;
import app.http2.StreamResetError;
import app.httpcodec.WireCodec;
import app.httpcodec.WireConnection;
import app.httpmodel.HttpRequest;
import app.httpmodel.HttpResponse;
import app.httpmodel.HttpResponseBuilder;
import app.polling.BackoffState;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okio.Sink;
import okio.Source;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import user.storage.PollingConfig;

@RunWith(RobolectricTestRunner.class)
public class PollingMediaClockTest {

    static class RendererClockFake implements PlayerClock, ClockedRenderer {
        PlaybackParameters params = PlaybackParameters.DEFAULT;

        @Override public boolean hasSkippedSilence() { return true; }
        // This renderer caps the speed at 2.
        @Override public void setParameters(PlaybackParameters p) { params = new PlaybackParameters(Math.min(p.speed, 2f), p.pitch); }
        @Override public PlaybackParameters getPlaybackParameters() { return params; }
        @Override public long getPositionUs() { return 777; }
        @Override public PlayerClock getMediaClock() { return this; }
    }

    @Test
    public void mediaClockSwitchesClocksCopiesAppliedParametersAndRefusesSecondClock() throws Exception {
        PollingMediaClock clock = new PollingMediaClock(new ClockListener() { }, Clock.DEFAULT);
        FreeRunningClock local = (FreeRunningClock) clock.getOwner();
        RendererClockFake renderer = new RendererClockFake();

        clock.attachClock(renderer);
        clock.attachClock(renderer);
        clock.setParameters(new PlaybackParameters(3f, 1f));

        assertEquals(new PlaybackParameters(2f, 1f), local.getParameters());
        assertEquals(0, clock.getPositionUs());
        assertFalse(clock.hasSkippedSilence());
        clock.setUseLocalClock(false);
        assertEquals(777, clock.getPositionUs());
        assertTrue(clock.hasSkippedSilence());
        PlaybackFailure failure = assertThrows(PlaybackFailure.class, () -> clock.attachClock(new RendererClockFake()));
        assertEquals(2, failure.getType());
        assertEquals(1000, failure.getErrorCode());
    }

    static class Settings implements PollingConfig, PollingConfig.Settings {
        final Map<String, Object> values = new HashMap<>();
        boolean poll = true;

        @Override public PollingConfig.Settings getSettings() { return this; }
        @Override public boolean shouldPoll() { return poll; }
        @Override public Object valueOrDefault(Object fallback, String key) { return values.getOrDefault(key, fallback); }
    }

    static class RecordingExecutor extends ScheduledThreadPoolExecutor {
        final List<Long> delays = new ArrayList<>();

        RecordingExecutor() { super(1); }

        @Override public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            delays.add(unit.toMillis(delay));
            return null;
        }
    }

    @Test
    public void pollIntervalDoublesUpToMaximumAndStopsOnClientError() {
        Settings settings = new Settings();
        RecordingExecutor executor = new RecordingExecutor();
        PollingMediaClock poller = new PollingMediaClock(
                new ConfigHolder(null, null, null, null, null, null, null), settings, new BackoffState(), executor);

        for (int status : new int[] {0, 200, 500, 304, 200, 200}) {
            poller.deliver(status);
        }
        settings.values.put("base_polling_interval", 1000);
        poller.deliver(0);
        poller.deliver(-1);
        settings.poll = false;
        poller.deliver(0);
        settings.poll = true;
        poller.deliver(404);
        poller.deliver(0);

        assertEquals(List.of(5000L, 10000L, 20000L, 40000L, 60000L, 60000L, 1000L), executor.delays);
    }

    static class Call implements HttpCall {
        boolean canceled;

        @Override public boolean getCanceled() { return canceled; }
        @Override public Object getClient() { return null; }
        @Override public IOException messageDone(Object exchange, boolean requestDone, boolean responseDone, IOException e) { return e; }
    }

    static PollingMediaClock exchange(Call call, WireConnection connection) {
        WireCodec codec = new WireCodec() {
            @Override public Sink createRequestBody(HttpRequest request, long contentLength) { return null; }
            @Override public long reportedContentLength(HttpResponse response) { return -1; }
            @Override public Source openResponseBodySource(HttpResponse response) { return null; }
            @Override public HttpResponseBuilder readResponseHeaders(boolean expectContinue) { return null; }
            @Override public WireConnection getConnection() { return connection; }
        };
        return new PollingMediaClock(call, e -> { }, codec);
    }

    @Test
    public void exchangeFailuresRetireConnectionsByTheirRules() {
        Call call = new Call();
        WireConnection multiplexed = new WireConnection("h2", new Object());
        PollingMediaClock onMultiplexed = exchange(call, multiplexed);

        onMultiplexed.recordFailure(new StreamResetError(8));
        assertFalse(multiplexed.getNoNewExchanges());
        onMultiplexed.recordFailure(new IOException());
        assertFalse(multiplexed.getNoNewExchanges());
        call.canceled = true;
        onMultiplexed.recordFailure(new StreamResetError(9));
        assertFalse(multiplexed.getNoNewExchanges());
        onMultiplexed.recordFailure(new StreamResetError(8));
        assertTrue(multiplexed.getNoNewExchanges());
        assertEquals(1, multiplexed.getRouteFailures());
        assertTrue(onMultiplexed.getStopped());

        WireConnection shutDown = new WireConnection("h2b", new Object());
        shutDown.setSuccessCount(1);
        exchange(call, shutDown).recordFailure(new ConnectionShutdownError());
        assertTrue(shutDown.getNoNewExchanges());
        assertEquals(0, shutDown.getRouteFailures());

        WireConnection plain = new WireConnection("h1", null);
        exchange(call, plain).recordFailure(new IOException());
        assertTrue(plain.getNoNewExchanges());
        assertEquals(1, plain.getRouteFailures());
        assertTrue(CertificateHolder.failedRoutes.contains("h1"));
    }
}
