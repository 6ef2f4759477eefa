package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> outcomes = new ArrayList<>();

    private static AudioTrack track() {
        return new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
    }

    @Test
    public void releasingTracksTellsListenerAndShutsSharedExecutorDownAfterLast() throws Exception {
        List<F9.AudioTrackConfig> released = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        F9.AudioTrackConfig first = new F9.AudioTrackConfig();
        F9.AudioTrackConfig second = new F9.AudioTrackConfig();

        ExecutorService executor;
        // Holding the count's lock keeps the first release from finishing before the second joins.
        synchronized (F9.AudioTrackReleaser.releaseLock) {
            F9.AudioTrackReleaser.releaseAudioTrack(track(), released::add, main, first);
            // The executor is read while both releases share it; it is set to null after the last
            // release.
            executor = F9.AudioTrackReleaser.releaseExecutor;
            F9.AudioTrackReleaser.releaseAudioTrack(track(), released::add, main, second);
        }
        // Termination shows the shared executor is shut down once no releases are pending.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // Listener callbacks are posted to the main looper, so it is run before checking them.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(first, second), released);
        assertEquals(0, F9.AudioTrackReleaser.pendingReleases);
        assertNull(F9.AudioTrackReleaser.releaseExecutor);
    }

    private void click(String url) {
        // The handler records true when an activity is opened and false when the click fails.
        new DispatchTask(null, app, Uri.parse(url), (yb.ClickResultHandler) outcomes::add, 7).run();
    }

    @Test
    public void rawClickWithRcpOpensUrlWithoutItsTags() {
        // The rcp variant removes the bmcp tag but keeps the other parameters.
        click("https://a.test/p?bmcp=lraw_rcp&id=7");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://a.test/p?id=7", opened.getDataString());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(List.of(true), outcomes);
    }

    @Test
    public void rawClickWithoutRcpKeepsTags() {
        click("https://a.test/p?bmcp=__lraw&id=7");

        assertEquals("https://a.test/p?bmcp=__lraw&id=7", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(List.of(true), outcomes);
    }

    @Test
    public void nonWebClickOpensDirectlyAndEmptyUrlFails() {
        click("market://details?id=app.test");
        // A non-web scheme is opened as given; an empty URL is reported as a failure.
        click("");

        assertEquals("market://details?id=app.test", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(List.of(true, false), outcomes);
    }

    @Test
    public void clickRedirectedToAStoreLinkOpensTheStoreLink() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/c", exchange -> {
            exchange.getResponseHeaders().add("Location", "market://details?id=x");
            // The click URL redirects to a store link, and the store link is what is opened.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            new lc.ClickRedirectTask(14, app, "http://127.0.0.1:" + server.getAddress().getPort() + "/c", outcomes::add).run();
        } finally {
            server.stop(0);
        }
        // The result is delivered through the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=x", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(List.of(true), outcomes);
    }

    @Test
    public void optionsTaskCompletesOrFailsItsCompleter() throws Exception {
        C.OptionsRegistry target = new C.OptionsRegistry();
        C.OptionsKey key = new C.OptionsKey();
        g0.Completer done = new g0.Completer();
        g0.Completer failed = new g0.Completer();

        new DispatchTask(new N.OptionsOwner(target), key, Map.of("a", 1), done, 4).run();
        // A null key makes the task fail its completer with a NullPointerException instead of
        // throwing.
        new DispatchTask(new O.OptionsOwner(target), null, Map.of(), failed, 5).run();

        assertNull(done.future.get());
        assertEquals(Map.of("a", 1), target.options.get(key));
        try {
            failed.future.get();
            throw new AssertionError("expected a failure");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }

    /**
     * The wrapper finds the query method by name and parameter types, so these shapes must match
     * the lookup below.
     */
    public interface HistoryListener {
        void onPurchaseHistoryResponse(Object result, List<?> records);
    }

    public static class FakeBillingClient {
        String type;
        HistoryListener listener;

        public void queryPurchaseHistoryAsync(String type, HistoryListener listener) {
            this.type = type;
            this.listener = listener;
        }
    }

    @Test
    public void purchaseQueryCallsClientAndResponseRunsCompletion() throws Exception {
        FakeBillingClient client = new FakeBillingClient();
        K3.LegacyBillingClient wrapper = new K3.LegacyBillingClient(client, FakeBillingClient.class,
                FakeBillingClient.class.getMethod("queryPurchaseHistoryAsync", String.class, HistoryListener.class),
                HistoryListener.class);
        List<String> ran = new ArrayList<>();

        new DispatchTask(wrapper, (Runnable) () -> ran.add("done"), new K3.ProductType("inapp"), new ArrayList<>(), 2).run();

        assertEquals("inapp", client.type);
        // Completion waits for the listener's response, not for the query call itself.
        assertFalse(ran.contains("done"));
        client.listener.onPurchaseHistoryResponse(null, List.of());
        assertEquals(List.of("done"), ran);
    }
}
