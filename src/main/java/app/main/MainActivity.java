package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import ads.mediation.AdManager;
import ads.mediation.AdPlacement;
import ads.mediation.AdTask;
import ads.mediation.NetworkUnit;
import android.os.Handler;
import app.crashreport.ConfigHolder;
import app.database.DatabaseHelper;
import app.dispatch4.LicenseState;
import license.LicenseHost;
import licensing.LicenseConfig;
import licensing.LicenseCounter;
import migration.LegacyMigrator;
import migration.MigrationLogger;
import app.notifications.NotificationManager;
import app.proxy.CacheManager;
import common.ContextUtils;
import gam.GamAdFactory;
import io.bidmachine.AdsFormat;
import sdk.SdkContext;
import setup.HelpshiftInstallTask;
import tasks.TaskDispatcher;
import dispatch.CacheDispatchers;
import download.Downloader;
import io.bidmachine.ActivityLifecycleTracker;
import media.cache.MediaFileCacheManager;
import prefs.PreferenceStore;
import storage.KeyValueStore;
import storage.StorageSpaceMonitor;
import store.MediaStore;
import transport.Transport;
import user.storage.ActiveUserStorage;
import workimpl.CallbackHolder;

/** The program's start: creates its top-level parts and sets them going. */
public class MainActivity extends Activity {
    /** What onCreate set going, in order. */
    public final List<String> started = new ArrayList<>();
    /**
     * All set in onCreate, so they are null before it runs.
     */
    DatabaseHelper database;
    MediaFileCacheManager mediaCache;
    ActiveUserStorage userStorage;
    AdManager adManager;
    FutureTask<Void> adRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single text view with the app name is the whole screen. It is set before any part
        // starts.
        TextView view = new TextView(this);
        view.setText(R.string.app_name);
        setContentView(view);

        // The licence check runs first; the start goes on behind it whatever the answer is.
        new LicenseState(12, new LicenseHost(new LicenseCounter()),
                new LicenseConfig(getApplication(), event -> started("licence " + event.data)), null).run();

        database = new DatabaseHelper(this, "app.db", null, 1, 1);
        // Opened here, on this thread, before any later part is started.
        database.getWritableDatabase();
        started("database " + database.getDatabaseName());

        // Under the cache dir, so the system may clear these files when space runs low.
        File mediaDir = new File(getCacheDir(), "media");
        // The space monitor is lazy: it is built on first use, not here.
        mediaCache = new MediaFileCacheManager(mediaDir, new Downloader(),
                kotlin.LazyKt.lazy(() -> new StorageSpaceMonitor(mediaDir)), new CacheDispatchers(), new MediaStore());
        started("media cache " + mediaDir.getName());
        userStorage = new ActiveUserStorage(new KeyValueStore(new PreferenceStore(
                getSharedPreferences("user_storage", MODE_PRIVATE))), 0);
        started("user storage");

        // The application context, not this activity, so the holder does not keep the activity
        // alive.
        app.ContextHolder.context = getApplicationContext();
        // Registered on the application, so it sees every later activity, not only this one.
        getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        started("activity tracker");

        SdkContext support = new SdkContext();
        // Published as the shared instance first; its fields are filled in by the steps below.
        SdkContext.instance = support;
        support.context = getApplicationContext();
        KeyValueStore supportStore = new KeyValueStore(new PreferenceStore(getSharedPreferences("support", MODE_PRIVATE)));
        support.persistentStore = supportStore;
        // One worker thread, so the support SDK's background tasks run one at a time, in order.
        ExecutorService supportWork = Executors.newSingleThreadExecutor();
        // Results posted through this handler run on the main thread.
        Handler mainThread = new Handler(getMainLooper());
        support.notificationManager = new NotificationManager(getApplicationContext(),
                new TaskDispatcher(null, supportWork, mainThread), supportStore);
        support.deviceInfo = new TaskDispatcher(new CacheManager(24, getApplication(), null), supportWork, mainThread);
        // The support SDK's own init reads the migrator, the platform and the remote transport.
        support.migrator = new LegacyMigrator(getSharedPreferences("support_migration", MODE_PRIVATE), new MigrationLogger(), getApplication());
        // Reads notificationManager, so this must stay after it is set.
        support.platform = new CallbackHolder(0, supportStore, support.notificationManager);
        // Built from the platform above, so it must follow it.
        support.remoteTransport = new Transport(support.platform, null);
        // Runs only after the migrator, platform and transport are all set.
        new LicenseState(23, new HashMap<>(), support, getApplication()).run();
        started("support sdk init");
        // No webview version is known here.
        support.configHolder = new ConfigHolder(null, supportStore, support.deviceInfo, support.cacheManager, support.storage,
                new ArrayList<>(), new ArrayList<>());
        // The domain is read when the handler runs, not now, so it sees whatever the store holds
        // by then.
        support.installHandler = () -> started("support sdk " + supportStore.get("domain"));
        // Kept after configHolder and installHandler are set, since it is handed the same support
        // context.
        new HelpshiftInstallTask(support, getString(R.string.support_api_key), getString(R.string.support_domain),
                new HashMap<>(), false, getApplication(), new HashMap<>()).run();

        adManager = new AdManager(this, new GamAdFactory());
        // A FutureTask with a null result only signals that the round finished.
        adRound = new FutureTask<>(new AdTask(adManager, new AdPlacement(AdsFormat.Banner,
                Collections.singletonList(new NetworkUnit("gam-banner", 1.0)))), null);
        ContextUtils.execute(adRound);
        // Recorded once the round is handed over; the round may not have finished yet.
        started("ads round");
    }

    /**
     * Adds the part to started, which keeps the order in which parts began, and logs it under the
     * MainActivity tag.
     */
    private void started(String part) {
        started.add(part);
        Log.i("MainActivity", "started " + part);
    }
}
