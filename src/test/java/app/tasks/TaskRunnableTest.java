package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.helpshift.activities.HSMainActivity;
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.EventSender;
import app.channel.MethodChannel;
import app.clicks.ClickTargetView;
import app.install.InstallManager;
import app.licensing.LicensingService;
import app.omid.OmsdkSession;
import app.plugin.PluginHost;
import app.serial.SerialQueue;
import app.verification.VendorEntry;
import app.verification.VendorGroup;
import app.verification.VendorResource;
import futures.ResultFuture;
import mraid.AdViewHolder;
import prefs.PreferenceStore;
import sdk.SdkContext;
import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void futureValueOrItsOwnFailureReachesTheCallback() {
        List<Object> seen = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                seen.add(result);
            }

            @Override
            public void onFailure(Throwable t) {
                seen.add(t);
            }
        };
        ResultFuture ok = new ResultFuture();
        ok.set("v");
        ResultFuture failed = new ResultFuture();
        IOException cause = new IOException();
        failed.setException(cause);
        // In mode 0 the future's value goes to onSuccess, and its exception goes to onFailure as
        // the same object.
        new TaskRunnable(0, ok, callback).run();
        new TaskRunnable(0, failed, callback).run();
        assertEquals(Arrays.asList("v", cause), seen);
    }

    @Test
    public void serialWorkerRunsInOrderKeepsTheInterruptAndSurvivesRuntimeExceptions() {
        SerialQueue queue = new SerialQueue();
        List<String> log = new ArrayList<>();
        // The interrupt set here must not reach the next task. The worker clears it between tasks
        // and sets it again when it finishes.
        queue.queue.add(() -> {
            log.add("a");
            Thread.currentThread().interrupt();
        });
        queue.queue.add(() -> {
            // This RuntimeException is logged, and the queue carries on with "c".
            log.add("b interrupted=" + Thread.currentThread().isInterrupted());
            throw new IllegalStateException("logged");
        });
        queue.queue.add(() -> log.add("c"));
        TaskRunnable worker = new TaskRunnable(queue);
        worker.run();
        // Thread.interrupted() checks the restored interrupt and clears it, so later tests on this
        // thread are not interrupted.
        assertTrue(Thread.interrupted());
        assertEquals(Arrays.asList("a", "b interrupted=false", "c"), log);
        // State 1 is the idle state the worker returns to after draining the queue, matching the
        // IDLE in toString.
        assertEquals(1, queue.state);
        assertEquals(1, queue.count);
        assertEquals("SequentialExecutorWorker{state=IDLE}", worker.toString());

        // With state 4 the worker takes nothing, so "d" stays queued.
        queue.state = 4;
        queue.queue.add(() -> log.add("d"));
        worker.run();
        assertEquals(1, queue.queue.size());
    }

    @Test
    public void serialWorkerResetsToIdleAndRethrowsAnError() {
        SerialQueue queue = new SerialQueue();
        // An Error is not swallowed like a RuntimeException. It propagates, yet the state is still
        // reset to 1.
        queue.queue.add(() -> {
            throw new AssertionError("boom");
        });
        try {
            new TaskRunnable(queue).run();
            fail();
        } catch (AssertionError e) {
            assertEquals("boom", e.getMessage());
        }
        assertEquals(1, queue.state);
    }

    @Test
    public void countdownHandleAndConsumerCombinators() {
        int[] runs = {0};
        // The first run only counts down. Three runs give two calls of the action.
        TaskRunnable countdown = new TaskRunnable(2, () -> runs[0]++);
        countdown.run();
        assertEquals(0, runs[0]);
        countdown.run();
        countdown.run();
        assertEquals(2, runs[0]);

        AtomicBoolean released = new AtomicBoolean();
        try {
            // The handle is closed even when the runnable throws, and the exception still reaches
            // the caller.
            new TaskRunnable(7, (app.workutils.CloseableHandle) () -> released.set(true), (Runnable) () -> {
                throw new IllegalStateException();
            }).run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertTrue(released.get());

        List<Object> accepted = new ArrayList<>();
        new TaskRunnable(27, (callback.ValueConsumer<Object>) accepted::add, "x").run();
        assertEquals(Collections.singletonList("x"), accepted);
    }

    private static VendorEntry entry(String url, String vendor, String parameters) {
        VendorEntry entry = new VendorEntry();
        entry.resource = url == null ? null : new VendorResource(url);
        entry.params.put("vendor", vendor);
        entry.parameters = parameters;
        return entry;
    }

    @Test
    public void verificationResourcesSkipBadEntriesAndKeepParametersOnlyWithAVendor() {
        VendorGroup group = new VendorGroup();
        group.entries.add(entry("https://v.example/a.js", "va", "p=1"));
        group.entries.add(entry("not a url", "vb", "p=2"));
        group.entries.add(entry(null, "vc", "p=3"));
        group.entries.add(entry("https://v.example/d.js", "", "p=4"));
        OmsdkSession session = new OmsdkSession();
        // Null groups are skipped, and so are entries with a null or unparsable URL. Parameters
        // are kept only when the vendor is non-empty.
        new TaskRunnable(25, Arrays.asList(null, group), session).run();
        assertEquals(2, session.verificationScripts.size());
        VerificationScriptResource first = session.verificationScripts.get(0);
        assertEquals("va", first.vendorKey);
        assertEquals("p=1", first.verificationParameters);
        assertNull(session.verificationScripts.get(1).verificationParameters);
    }

    @Test
    public void syntheticClickIsSentOnlyWhileNoLoadStartedAndItsFollowUpLoadsTheUrl() {
        ClickTargetView view = new ClickTargetView(app);
        view.pendingUrl = "https://ad.example/click";
        AdViewHolder<Object, Object, Object> holder = new AdViewHolder<>(view);
        // The evaluated script ends with the click point as "(10, 20)".
        new TaskRunnable(15, new Point(10, 20), holder).run();
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().endsWith("(10, 20)"));
        // The follow-up, due 150 ms later, loads the click URL when the page started no load.
        view.pendingDispatch.run();
        assertEquals("https://ad.example/click", shadowOf(view).getLastLoadedUrl());

        ClickTargetView loading = new ClickTargetView(app);
        // A load has already started, so no script is evaluated and no follow-up is scheduled.
        loading.loadStarted.set(true);
        new TaskRunnable(15, new Point(10, 20), new AdViewHolder<>(loading)).run();
        assertNull(shadowOf(loading).getLastEvaluatedJavascript());
        assertNull(loading.pendingDispatch);
    }

    @Test
    public void flutterCallbacksCallTheirMethods() throws Exception {
        List<String> calls = new ArrayList<>();
        MethodChannel channel = new MethodChannel((name, message, reply) -> {
            // rewind resets the buffer to position 0, so remaining covers the whole message even
            // if it was read before.
            byte[] bytes = new byte[message.rewind().remaining()];
            message.get(bytes);
            calls.add(new String(bytes, StandardCharsets.UTF_8));
        }, "singular");
        PluginHost host = new PluginHost(null, channel);
        new TaskRunnable(12, new HashMap<>(Collections.singletonMap("link", "l")), new LicensingService(host)).run();
        new TaskRunnable(13, "sdid", new InstallManager(host)).run();
        new TaskRunnable(14, "short", new androidx.lifecycle.K_2(host, 0)).run();
        assertEquals("singularLinksHandlerName", new JSONObject(calls.get(0)).getString("method"));
        assertEquals("didSetSdidCallbackName", new JSONObject(calls.get(1)).getString("method"));
        JSONObject shortLink = new JSONObject(calls.get(2));
        assertEquals("shortLinkCallbackName", shortLink.getString("method"));
        assertEquals("short", shortLink.getJSONObject("args").getString("data"));
    }

    private KeyValueStore store() {
        return new KeyValueStore(new PreferenceStore(app.getSharedPreferences("hs", Context.MODE_PRIVATE)));
    }

    @Test
    public void helpCenterStartsWithTheSavedConfig() throws Exception {
        SdkContext sdk = new SdkContext();
        sdk.loggingEnabled = true;
        sdk.configHolder = new app.crashreport.ConfigHolder(null, store(), null, null, null, null, null);
        SdkContext.instance = sdk;
        HashMap<String, Object> config = new HashMap<>();
        config.put("customIssueFields", "fields");
        // The help center is opened from one of the app's activities.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Mode -1 saves the config and then opens the help center from the given activity.
        new TaskRunnable(-1, config, activity).run();
        // customIssueFields is saved under "cifs", and enableLogging comes from the SDK's
        // loggingEnabled.
        JSONObject saved = new JSONObject(store().get("config"));
        assertEquals("fields", saved.getString("cifs"));
        assertTrue(saved.getBoolean("enableLogging"));
        // The caller's map keeps its original key. The renamed copy is what gets saved.
        assertTrue(config.containsKey("customIssueFields"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HSMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("HELP_CENTER_SERVICE_FLAG", started.getStringExtra("SERVICE_MODE"));
        assertEquals("APP_MAIN_PAGE", started.getStringExtra("HELPCENTER_MODE"));
    }

    @Test
    public void failedEventsAreClearedOnlyAfterA2xxReply() throws Exception {
        int[] status = {500};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            // The body is read before replying, so the client's upload completes.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        server.start();
        try {
            KeyValueStore store = store();
            // A 500 reply leaves the stored failed events in place.
            store.putString("failed_analytics_events", "[1]");
            EventSender sender = new EventSender(store, "http://127.0.0.1:" + server.getAddress().getPort() + "/events");
            new TaskRunnable(1, new JSONArray("[1]"), sender).run();
            assertEquals("[1]", store.get("failed_analytics_events"));
            // A 204 is a 2xx reply, so the failed events are cleared to "[]".
            status[0] = 204;
            new TaskRunnable(1, new JSONArray("[1]"), sender).run();
            assertEquals("[]", store.get("failed_analytics_events"));
        } finally {
            server.stop(0);
        }
    }
}
