package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.K_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import adtypes.AdLoadError;
import adtypes.LoadType;
import ads.AdLayer;
import app.channel.MethodChannel;
import app.plugin.PluginHost;
import events.EventSink;
import events.LicenseStatusEvent;
import license.LicenseHost;
import licensing.LicenseConfig;
import licensing.LicenseCounter;
import migration.LegacyMigrator;
import migration.MigrationLogger;
import network.NetworkContext;
import publisher.AdListener;
import publisher.CallbackListener;
import publisher.PublisherError;
import sdk.SdkContext;
import tracking.AutoLifecycleTracker;
import transport.Transport;
import workimpl.CallbackHolder;

/**
 * Robolectric provides the application, SQLite, package manager and main looper used below.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseStateTest {
    /**
     * Holds the generated keystore and is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void licenceCheckIsCountedAndTheRefusalIsReported() throws Exception {
        LicenseCounter counter = new LicenseCounter();
        List<LicenseStatusEvent> events = new ArrayList<>();
        new LicenseState(12, new LicenseHost(counter), new LicenseConfig(app, events::add), "ref").run();
        assertEquals(1, counter.attempts);
        assertEquals(1, events.size());
        assertEquals("__LicensingStatus", events.get(0).name);
        // The stand-in licensing service always answers 1, not licensed.
        assertEquals("1", new JSONObject(events.get(0).data).getString("responseCode"));
    }

    /**
     * Creates the two database files the migration reads from. Each test gets a fresh Robolectric
     * application, so these CREATE TABLE statements meet empty files. Without user_table the
     * migration fails.
     */
    private SdkContext sdk(boolean usersTable) {
        SQLiteDatabase support = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("__hs__db_support_key_values"), null);
        support.execSQL("CREATE TABLE key_value_store (key TEXT, value TEXT)");
        support.execSQL("INSERT INTO key_value_store VALUES ('apiKey', 'k1')");
        support.execSQL("CREATE TABLE legacy_analytics_event_id_table (id TEXT)");
        support.close();
        SQLiteDatabase users = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("__hs_db_helpshift_users"), null);
        if (usersTable) {
            users.execSQL("CREATE TABLE user_table (email TEXT)");
        }
        users.close();
        SdkContext ctx = new SdkContext();
        ctx.migrator = new LegacyMigrator(app.getSharedPreferences("migration", Context.MODE_PRIVATE), new MigrationLogger(), app);
        ctx.platform = new CallbackHolder(0, null, null);
        ctx.remoteTransport = new Transport(null, null);
        return ctx;
    }

    @Test
    public void sdkStartMigratesOnceWiresTheTrackerOnceAndStartsThePollers() {
        // The tracker holder is static, so it is cleared to keep a tracker from another test out.
        NetworkContext.shared = null;
        SdkContext ctx = sdk(true);
        new LicenseState(23, new HashMap<>(), ctx, app).run();
        SharedPreferences prefs = (SharedPreferences) ctx.migrator.prefs;
        // Success stores state 1 and copies the key-value rows into preferences as a JSON array.
        assertEquals(1, prefs.getInt("migration_state", 0));
        assertEquals("[{\"key\":\"apiKey\",\"value\":\"k1\"}]", prefs.getString("key_value_store", null));
        assertEquals(1, ctx.migrator.attempts);
        assertNotNull(ctx.storage.scheduler.future);
        assertNotNull(((poller.NotificationPoller) ctx.pollerHolder.first).next);
        Object tracker = NetworkContext.shared.value;
        assertTrue(tracker instanceof AutoLifecycleTracker);

        HashMap<String, Object> manual = new HashMap<>();
        manual.put("manualLifecycleTracking", true);
        // Manual tracking on a later start leaves the first tracker in place, and the stored state
        // 1 skips migration.
        new LicenseState(23, manual, ctx, app).run();
        assertSame(tracker, NetworkContext.shared.value);
        assertEquals(1, ctx.migrator.attempts);
    }

    @Test
    public void failedMigrationIsTriedThreeTimesAndNotAgain() {
        SdkContext ctx = sdk(false);
        new LicenseState(23, new HashMap<>(), ctx, app).run();
        // A failing migration is tried three times, stored as -1, and not tried again on later
        // starts.
        assertEquals(-1, ((SharedPreferences) ctx.migrator.prefs).getInt("migration_state", 0));
        assertEquals(3, ctx.migrator.attempts);
        new LicenseState(23, new HashMap<>(), ctx, app).run();
        assertEquals(3, ctx.migrator.attempts);
    }

    /** An HTTPS server on 127.0.0.1 answering with the given status, body and encoding. */
    private HttpsServer server(int status, byte[] body, boolean gzip) throws Exception {
        // Generated once per test folder, so later calls in the same test reuse it instead of
        // rerunning keytool.
        File store = new File(folder.getRoot(), "tls.p12");
        if (!store.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "t", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1", "-dname", "CN=127.0.0.1",
                    "-ext", "SAN=ip:127.0.0.1", "-keystore", store.getPath(), "-storetype", "PKCS12",
                    "-storepass", "secret", "-keypass", "secret").inheritIO().start();
            assertEquals(0, keytool.waitFor());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The client trusts the same keystore, so the self-signed certificate is accepted.
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // This default is process-wide, so callers restore the previous one when done.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 takes a free port, read back from getAddress().
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // The caller compresses the body, and this header only labels it.
            if (gzip) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            // For an empty body, length 0 makes the server send a chunked reply with no data,
            // whereas -1 would mean no body.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Runs case 13 against the server and returns the JSON that reached the Flutter side. */
    private JSONObject shortLink(int status, byte[] body, boolean gzip) throws Exception {
        // Saved before server() replaces it and restored in finally, so later HTTPS in the JVM is
        // not tied to this keystore.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = server(status, body, gzip);
        List<ByteBuffer> sent = new ArrayList<>();
        // Outgoing channel messages are recorded instead of sent.
        MethodChannel channel = new MethodChannel((name, message, reply) -> sent.add(message), "singular");
        K_2 callback = new K_2(new PluginHost(new Handler(Looper.getMainLooper()), channel), 0);
        String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/shorten";
        try {
            new LicenseState(13, callback, url, new HashMap<String, String>()).run();
        } finally {
            // Stopped even when the run throws, so the port and server thread do not outlive the
            // test.
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        }
        // The reply is posted to the main looper and arrives only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        ByteBuffer message = sent.get(0);
        // Rewinding reads the message from the start, whatever position the sender left.
        byte[] bytes = new byte[message.rewind().remaining()];
        message.get(bytes);
        JSONObject call = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        assertEquals("shortLinkCallbackName", call.getString("method"));
        return call.getJSONObject("args");
    }

    @Test
    public void shortLinkIsReadFromPlainOrGzipJsonAndOtherStatusesGiveTheError() throws Exception {
        byte[] json = "{\"short_link\": \"https://s.example/a\"}".getBytes(StandardCharsets.UTF_8);
        assertEquals("https://s.example/a", shortLink(200, json, false).getString("data"));
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write(json);
        }
        assertEquals("https://s.example/a", shortLink(200, zipped.toByteArray(), true).getString("data"));
        assertEquals("Error sending request: error code - 404", shortLink(404, new byte[0], false).getString("error"));
    }

    @Test
    public void crashReportIsSentThenTheQueueWaitsItsPace() throws Exception {
        List<String> posted = new ArrayList<>();
        // Plain HTTP, and 204 with length -1 answers with no body.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/reports", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        app.core2.SettingsBuilder settings = new app.core2.SettingsBuilder();
        // 600 a minute: 100 ms between reports while the queue is not full.
        settings.ratePerMinute = 600;
        counters.OnDemandCounter counter = new counters.OnDemandCounter();
        // A nonzero count shows that the run resets it to 0.
        counter.droppedOnDemand.set(5);
        transport.ReportQueue queue = new transport.ReportQueue(new notify.ReportTransport("reports",
                new destination.ReportDestination("http://127.0.0.1:" + server.getAddress().getPort() + "/reports", null),
                new encoding.PayloadEncoding("json")), settings, counter);
        installation.SessionReportFile report = new installation.SessionReportFile(
                new report.SessionReport(new JSONObject("{\"id\":\"s1\"}")), "s1", null);
        com.google.android.gms.tasks.TaskCompletionSource<Object> done = new com.google.android.gms.tasks.TaskCompletionSource<>();
        long start = System.nanoTime();
        try {
            new LicenseState(22, queue, report, done).run();
        } finally {
            server.stop(0);
        }
        long elapsedMs = (System.nanoTime() - start) / 1000000;
        assertEquals(1, posted.size());
        assertSame(report, done.getTask().getResult());
        assertEquals(0, counter.droppedOnDemand.get());
        // At least one 100 ms interval must pass after the send. The upper bound keeps a stalled
        // send from passing.
        assertTrue(elapsedMs >= 100 && elapsedMs < 3000);
    }

    private static int enabled(Context context, Class<?> receiver) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, receiver));
    }

    @Test
    public void proxyReceiversFollowTheIntentExtras() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // goAsync() only works inside onReceive, so the job that takes its pending result
                // is created here.
                new LicenseState(8, goAsync(), intent, context).run();
            }
        };
        app.registerReceiver(receiver, new IntentFilter("update"), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent("update").putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true)
                .putExtra("KEY_NETWORK_STATE_PROXY_ENABLED", true));
        // Delivers the broadcast, which runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Extras set to true enable their proxy, and the proxies without an extra end up disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabled(app, ConstraintProxy$BatteryNotLowProxy.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabled(app, ConstraintProxy$NetworkStateProxy.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled(app, ConstraintProxy$BatteryChargingProxy.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled(app, ConstraintProxy$StorageNotLowProxy.class));
    }

    @Test
    public void loadFailureIsExpiryAfterAPartialShowOrForCodeSix() {
        List<String> calls = new ArrayList<>();
        EventSink sink = new EventSink(null, 0);
        sink.listener = new CallbackListener(new AdListener() {
            @Override
            public void onAdLoadFailed(PublisherError error) {
                calls.add("failed " + error.code);
            }

            @Override
            public void onAdExpired() {
                calls.add("expired");
            }
        });
        AdLayer partial = new AdLayer(LoadType.PartialLoad);
        partial.shown.set(true);
        // A shown but unfinished partial load turns the failure into expiry. Once finished, code 3
        // is reported as a failure, and code 6 is expiry even for a full load.
        new LicenseState(14, partial, new AdLoadError(3, "x"), sink).run();
        partial.finished.set(true);
        new LicenseState(14, partial, new AdLoadError(3, "x"), sink).run();
        new LicenseState(14, new AdLayer(LoadType.FullLoad), new AdLoadError(6, "x"), sink).run();
        assertEquals(List.of("expired", "failed 3", "expired"), calls);
    }

    @Test
    public void wrappedTaskSignalsItsWaitersEvenWhenItThrows() throws Exception {
        LicenseState wrapper = new LicenseState(new LicenseState(-1));
        AtomicBoolean woke = new AtomicBoolean();
        Thread waiter = new Thread(() -> {
            synchronized (wrapper.extra) {
                // The flag is checked under the same lock it is signalled on. The loop therefore
                // survives spurious wakeups and a signal sent before wait starts.
                while (!((AtomicBoolean) wrapper.owner).get()) {
                    try {
                        wrapper.extra.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                woke.set(true);
            }
        });
        waiter.start();
        try {
            // The wrapped task (default case) has no signal source and throws.
            wrapper.run();
        } catch (NullPointerException expected) {
        }
        // A bounded join makes a missed signal fail the assertion instead of hanging the test.
        waiter.join(5000);
        assertTrue(woke.get());
    }

    @Test
    public void callResultOrNullReachesTheConsumerOnTheHandler() {
        List<Object> received = new ArrayList<>();
        Handler main = new Handler(Looper.getMainLooper());
        // The callable runs at run(), but its result reaches the consumer only through the
        // handler. A throwing callable delivers null.
        new LicenseState(21, main, (java.util.concurrent.Callable<Object>) () -> "value", (callback.ValueConsumer<Object>) received::add).run();
        new LicenseState(21, main, (java.util.concurrent.Callable<Object>) () -> {
            throw new IllegalStateException();
        }, (callback.ValueConsumer<Object>) received::add).run();
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("value", received.get(0));
        assertNull(received.get(1));
    }
}
