package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.SettingsBuilder;
import app.dispatch2.AudioSessionHolder;
import app.proxy.CacheManager;
import appdata.AppData;
import counters.OnDemandCounter;
import installation.ReportContext;
import installation.ReportStorage;
import metadata.AttributeStore;
import metadata.CrashEventInfo;
import metadata.LogData;
import metadata.LogFileHolder;
import metadata.RolloutStore;
import metadata.RolloutEntry;
import report.EventBuilder;
import report.EventData;
import report.Execution;
import report.EventApp;
import transport.ReportQueue;
import transport.ReportSender;
import workers.Workers;

@RunWith(RobolectricTestRunner.class)
public class ConfigHolderCrashTest {
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    private final SettingsBuilder settings = new SettingsBuilder();
    private final OnDemandCounter counter = new OnDemandCounter();
    private Application app;
    private File root;
    private ConfigHolder metadata;
    private ConfigHolder crash;
    private HttpServer server;
    /**
     * A zero count lets the server answer at once; a test swaps in a count of 1 to hold requests.
     * It is volatile because the server thread reads it.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    private Workers workers;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        root = new File(app.getFilesDir(), "crash");
        // Files left by an earlier run would otherwise show up as stored reports and sessions.
        ConfigHolder.deleteRecursively(root);
        root.mkdirs();
        // Port 0 makes the system pick a free port; the chosen port is read back for the endpoint.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/reports", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ReportSender.endpointUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/reports";
        ConfigHolder fileStore = new ConfigHolder(null, root, null, null, null, null, null);
        workers = new Workers(Executors.newSingleThreadExecutor());
        metadata = new ConfigHolder("s1", fileStore, workers);
        // A capacity of 1 is what makes the third on-demand report below find the queue full.
        settings.queueCapacity = 1;
        crash = ConfigHolder.create(app, new ReportStorage(app), fileStore, new AppData("app.main", "1.0"),
                new LogFileHolder(new LogData(new File(root, "log.txt"))), metadata, new CacheManager(0, null, null),
                settings, counter, new ReportContext("b1"), workers);
    }

    @After
    public void tearDown() {
        // Releases any request held at the gate so the handler thread can finish before the server
        // stops.
        gate.countDown();
        ((ReportSender) crash.helper).queue.executor.shutdownNow();
        server.stop(0);
    }

    private static AttributeStore keys(ConfigHolder metadata) {
        return (AttributeStore) ((AtomicMarkableReference) ((AudioSessionHolder) metadata.factory).getSink()).getReference();
    }

    private JSONObject report(String sessionId) throws Exception {
        return new JSONObject(ReportPersistence.readFile(new File(new File(root, "reports"), sessionId)));
    }

    @Test
    public void recordedEventCarriesItsExecutionMergedKeysLimitedTo64AndRollouts() throws Exception {
        // 63 global keys plus the event's k0, x1 and x2 make 65 distinct keys against a limit of
        // 64. k0 is shared, so one of x1 or x2 must be dropped.
        for (int i = 0; i < 63; i++) {
            keys(metadata).put("k" + i, "v");
        }
        ((RolloutStore) metadata.service).add(new RolloutEntry("r1", "v1", "p", "on", 3));
        Map<String, String> eventKeys = new HashMap<>();
        eventKeys.put("k0", "event");
        eventKeys.put("x1", "1");
        eventKeys.put("x2", "2");
        crash.recordException(new IllegalStateException("boom", new RuntimeException("cause")), Thread.currentThread(), "error",
                new CrashEventInfo("s1", 100L, eventKeys), true);

        JSONObject event = report("s1").getJSONArray("events").getJSONObject(0);
        assertEquals("error", event.getString("type"));
        JSONObject attributes = event.getJSONObject("customAttributes");
        assertEquals(64, attributes.length());
        // For a key present in both, the event's value wins over the global one.
        assertEquals("event", attributes.getString("k0"));
        // HashMap order decides which of x1 and x2 survives, so only "exactly one" is checked.
        assertTrue(attributes.has("x1") != attributes.has("x2"));
        assertEquals("r1", event.getJSONArray("rollouts").getJSONObject(0).getString("rolloutId"));
        // A non-fatal "error" event does not mark the report as crashed.
        assertFalse(report("s1").has("crashed"));
        // The exception chain, the crashed thread and the device part are written too.
        JSONObject execution = event.getJSONObject("execution");
        assertEquals("java.lang.IllegalStateException", execution.getJSONObject("exception").getString("type"));
        assertEquals("boom", execution.getJSONObject("exception").getString("reason"));
        assertEquals("cause", execution.getJSONObject("exception").getJSONObject("causedBy").getString("reason"));
        assertEquals(Thread.currentThread().getName(), execution.getJSONArray("threads").getJSONObject(0).getString("name"));
        assertTrue(event.getJSONObject("device").has("model"));
    }

    @Test
    public void keysReachTheSessionFilesOnTheDiskWorker() throws Exception {
        ((AudioSessionHolder) metadata.factory).putEntry("user", "u1");
        ((AudioSessionHolder) metadata.source).putEntry("build", "b");
        // The disk worker is single-threaded; an empty task finishing means the earlier key writes
        // are done.
        workers.diskWrite.submit(() -> { }).get(10, TimeUnit.SECONDS);
        File dir = new File(new File(root, "sessions"), "s1");
        assertEquals("u1", new JSONObject(ReportPersistence.readFile(new File(dir, "keys"))).getString("user"));
        assertEquals("b", new JSONObject(ReportPersistence.readFile(new File(dir, "internal-keys"))).getString("build"));
    }

    @Test
    public void flutterNonFatalIsPersistedOnlyForAnOpenSession() throws Exception {
        installation.CrashReporter reporter = new installation.CrashReporter(crash);
        installation.CrashReporterHolder holder = new installation.CrashReporterHolder(reporter);
        Map<String, String> eventKeys = Collections.singletonMap("dart", "yes");
        // No session is open yet, so this first dispatch writes nothing.
        new bridge.TaskDispatcher(5, holder, new io.flutter.plugins.firebase.crashlytics.FlutterError("dart"), eventKeys).run();

        reporter.currentSessionId = "s1";
        new bridge.TaskDispatcher(5, holder, new io.flutter.plugins.firebase.crashlytics.FlutterError("dart"), eventKeys).run();
        // A non-fatal event is written on the disk worker; wait until that worker is idle.
        workers.diskWrite.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Only the call made while the session was open wrote an event.
        assertEquals(1, report("s1").getJSONArray("events").length());
        JSONObject event = report("s1").getJSONArray("events").getJSONObject(0);
        assertEquals("error", event.getString("type"));
        assertEquals("yes", event.getJSONObject("customAttributes").getString("dart"));
    }

    @Test
    public void rolloutsWithAMissingFieldAreRefused() {
        ((RolloutStore) metadata.service).add(new RolloutEntry("r1", "v1", null, "on", 3));
        EventBuilder builder = new EventBuilder();
        builder.type = "error";
        builder.setFlags = 1;
        builder.device = new HashMap<>();
        builder.app = new EventApp(new Execution(List.of(), null, null, null, List.of()), null, null, null, null, null, 1);
        EventData event = builder.build();
        try {
            ConfigHolder.attachRollouts(event, metadata);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Null parameterKey", e.getMessage());
        }
    }

    private void storeReport(String sessionId, String json) throws Exception {
        File dir = new File(root, "reports");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, sessionId))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void storedReportsAreSentDirectlyOrThroughTheBoundedQueue() throws Exception {
        storeReport("s1", "{\"sessionId\":\"s1\",\"installationId\":\"i1\",\"authToken\":\"t1\"}");
        storeReport("s2", "{\"sessionId\":\"s2\"}");
        // Runnable::run sends on the calling thread; a null session id sends every stored report.
        Task<?> all = crash.sendReports(Runnable::run, null);
        assertTrue(all.isSuccessful());
        assertEquals(2, posted.size());
        assertTrue(posted.get(1).contains("installationId"));
        // Each report file is deleted once it has been sent.
        assertEquals(0, new File(root, "reports").listFiles().length);

        // The first on-demand report is being sent, the second waits, the third finds the queue full.
        gate = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            storeReport("s3", "{\"sessionId\":\"s3\",\"installationId\":\"i\",\"authToken\":\"t\"}");
            // An on-demand send for a session completes at once, even while the server holds the
            // earlier request.
            assertTrue(crash.sendReports(Runnable::run, "s3").isComplete());
        }
        ReportQueue queue = ((ReportSender) crash.helper).queue;
        // Three recorded: one is in flight at the gate, one waits in the queue of capacity 1, and
        // one is dropped.
        assertEquals(3, counter.recordedOnDemand.get());
        assertEquals(1, counter.droppedOnDemand.get());
        assertEquals(1, queue.pending.size());
    }

    @Test
    public void fileHelpers() throws Exception {
        // Decoding is UTF-8, so the two-byte é comes back intact.
        assertEquals("h\u00e9llo", ConfigHolder.readStream(new ByteArrayInputStream("h\u00e9llo".getBytes(StandardCharsets.UTF_8))));
        File plain = new File(root, "dir");
        plain.createNewFile();
        // A plain file at the path is replaced by a directory.
        ConfigHolder.ensureDirectory(plain);
        assertTrue(plain.isDirectory());
        new File(plain, "a/b").mkdirs();
        ConfigHolder.toList(new File[] {plain}).forEach(ConfigHolder::deleteRecursively);
        assertFalse(plain.exists());
        // A null array gives an empty list, not an exception.
        assertTrue(ConfigHolder.toList(null).isEmpty());
        new File(root, ".legacy/x").mkdirs();
        ConfigHolder files = new ConfigHolder(null, root, null, root, null, null, null);
        files.deleteLegacyFile(".legacy");
        assertFalse(new File(root, ".legacy").exists());
        // The parent directory is created, but the file itself is not.
        File resolved = files.resolveFile("open-sessions", "s9");
        assertEquals(new File(new File(root, "open-sessions"), "s9"), resolved);
        assertTrue(resolved.getParentFile().isDirectory());
        assertFalse(resolved.exists());
    }
}
