package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ObjectHolder;
import app.crashreport.ConfigHolder;
import app.proxy.CacheManager;
import logging.JsonUtils;
import app.notifications.NotificationManager;
import prefs.PreferenceStore;
import sdk.SdkContext;
import storage.KeyValueStore;
import tasks.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class HelpshiftInstallTaskTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 86400000L;
    /**
     * One single-thread executor backs both dispatchers; it is shut down after each test so its
     * thread does not outlive it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<String> events = new ArrayList<>();
    private Application app;
    private SdkContext sdk;
    private KeyValueStore config;
    private KeyValueStore persistent;
    private KeyValueStore notificationSettings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sdk = new SdkContext();
        sdk.context = app;
        config = store("hs_config");
        persistent = store("hs_persistent");
        notificationSettings = store("hs_notifications");
        sdk.configHolder = new ConfigHolder(null, config, null, null, null, null, null);
        sdk.persistentStore = persistent;
        Handler main = new Handler(Looper.getMainLooper());
        sdk.notificationManager = new NotificationManager(app, new TaskDispatcher(null, executor, main), notificationSettings);
        sdk.deviceInfo = new TaskDispatcher(new CacheManager(24, app, null), executor, main);
        // Everything else must already be written when the handler is told.
        sdk.installHandler = () -> events.add("installed orientation=" + persistent.preferences.getInt("screenOrientation", 0));
    }

    @After
    public void tearDown() {
        executor.shutdownNow();
    }

    private KeyValueStore store(String name) {
        return new KeyValueStore(new PreferenceStore(app.getSharedPreferences(name, 0)));
    }

    private void install(String domain, HashMap<String, Object> options) {
        new HelpshiftInstallTask(sdk, "key-1", domain, options, false, app, new HashMap<>()).run();
    }

    @Test
    public void installWritesEverySettingThenCallsTheHandler() throws Exception {
        long now = System.currentTimeMillis();
        // An expired web-chat logging entry is removed and leaves logging off.
        persistent.putString("enableLoggingViaWebchat", "{\"enable\":true,\"startTime\":" + (now - 60000) + ",\"ttl\":1000}");
        // A recorded eviction 8 days back makes this install evict; with none recorded, as in the
        // next test, the time is only recorded.
        persistent.preferences.edit().putLong("last_helpcenter_cache_eviction_time", now - 8 * DAY).commit();
        File cacheDir = new File(app.getCacheDir(), "helpshift/resource_cache/helpcenter");
        cacheDir.mkdirs();
        File old = new File(cacheDir, "old.html");
        File fresh = new File(cacheDir, "fresh.html");
        old.createNewFile();
        fresh.createNewFile();
        // Deleted at 31 days and kept at 29, so the age cutoff lies between them.
        old.setLastModified(now - 31 * DAY);
        fresh.setLastModified(now - 29 * DAY);
        HashMap<String, Object> options = new HashMap<>();
        options.put("notificationChannelId", "support");
        options.put("notificationIcon", 17);
        // An unknown drawable name is stored as 0.
        options.put("notificationLargeIcon", "no_such_drawable");
        options.put("pluginVersion", "2.1");
        options.put("sdkType", "");

        install("acme.example.com", options);

        // The domain is split at its first dot: "acme" becomes domain and "example.com" host.
        assertEquals("acme", config.get("domain"));
        assertEquals("example.com", config.get("host"));
        assertEquals("key-1", config.platformId);
        assertFalse(sdk.loggingEnabled);
        assertFalse(((ObjectHolder) JsonUtils.logConfig).ready);
        assertFalse(persistent.preferences.contains("enableLoggingViaWebchat"));
        assertEquals("support", notificationSettings.get("notificationChannelId"));
        assertEquals(17, notificationSettings.preferences.getInt("notificationIcon", -5));
        assertEquals(0, notificationSettings.preferences.getInt("notificationLargeIcon", -5));
        // No sound option was given, so nothing is written for it.
        assertFalse(notificationSettings.preferences.contains("notificationSoundId"));
        HashMap<String, String> common = sdk.deviceInfo.commonParams;
        assertEquals("10.4.0", common.get("v"));
        assertEquals(Build.MODEL, common.get("dm"));
        assertEquals("androidx", common.get("s"));
        assertEquals("2.1", common.get("pv"));
        assertFalse(common.containsKey("rv"));
        HashMap<String, String> all = sdk.deviceInfo.allParams;
        assertEquals("2.1", all.get("pv"));
        // rs joins the os.version property and the build fingerprint with a colon and appears only
        // in allParams.
        assertEquals(System.getProperty("os.version") + ":" + Build.FINGERPRINT, all.get("rs"));
        assertFalse(common.containsKey("rs"));
        // In-app notifications are stored as on when the option is absent.
        assertTrue(persistent.preferences.getBoolean("enable_inapp_notificaiton", false));
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        assertTrue(persistent.preferences.getLong("last_helpcenter_cache_eviction_time", 0) >= now);
        // The handler runs exactly once, after the settings are written; with no screenOrientation
        // option the stored value is -1.
        assertEquals(List.of("installed orientation=-1"), events);
    }

    @Test
    public void liveWebchatLoggingTurnsLoggingOnAndTheFirstInstallOnlyRecordsTheEvictionTime() throws Exception {
        long now = System.currentTimeMillis();
        // Started now with a 600,000 ms (10 minute) ttl, so the entry is still live and left in
        // place.
        String entry = "{\"enable\":true,\"startTime\":" + now + ",\"ttl\":600000}";
        persistent.putString("enableLoggingViaWebchat", entry);
        File cacheDir = new File(app.getCacheDir(), "helpshift/resource_cache/helpcenter");
        cacheDir.mkdirs();
        File old = new File(cacheDir, "old.html");
        old.createNewFile();
        // Forty days old yet kept, because with no recorded eviction time this install only
        // records it.
        old.setLastModified(now - 40 * DAY);
        HashMap<String, Object> options = new HashMap<>();
        options.put("enableInAppNotification", false);
        options.put("screenOrientation", 1);

        install("acme.example.com", options);

        assertTrue(sdk.loggingEnabled);
        assertTrue(((ObjectHolder) JsonUtils.logConfig).ready);
        assertEquals(entry, persistent.get("enableLoggingViaWebchat"));
        assertFalse(persistent.preferences.getBoolean("enable_inapp_notificaiton", true));
        assertEquals(List.of("installed orientation=1"), events);
        assertTrue(old.exists());
        assertTrue(persistent.preferences.getLong("last_helpcenter_cache_eviction_time", 0) >= now);
    }

    @Test
    public void debugLoggingCollectsLogsAndWrapsTheCrashHandler() {
        // The default handler is JVM-wide state, so it is saved and restored in finally to keep
        // other tests unaffected.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        HashMap<String, Object> options = new HashMap<>();
        options.put("enableLogging", true);
        try {
            // The fifth argument is true here, where install() passes false; together with
            // enableLogging it collects logs into a DebugInfo.
            new HelpshiftInstallTask(sdk, "key-1", "acme.example.com", options, true, app, new HashMap<>()).run();
            assertTrue(sdk.loggingEnabled);
            assertTrue(((ObjectHolder) JsonUtils.logConfig).delegate instanceof app.core.DebugInfo);
            crash.DefaultExceptionHandler handler = (crash.DefaultExceptionHandler) Thread.getDefaultUncaughtExceptionHandler();
            // The installed handler wraps the one set before it, keeping it as previous.
            assertEquals(previous, handler.previous);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    /**
     * A domain without a dot has no host part and fails with ArrayIndexOutOfBoundsException.
     */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void aDomainWithoutADotIsRefused() {
        install("acme", new HashMap<>());
    }
}
