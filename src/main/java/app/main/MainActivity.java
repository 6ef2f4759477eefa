package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import dispatch.CacheDispatchers;
import download.Downloader;
import io.bidmachine.ActivityLifecycleTracker;
import media.cache.MediaFileCacheManager;
import prefs.PreferenceStore;
import storage.KeyValueStore;
import storage.StorageSpaceMonitor;
import store.MediaStore;
import user.storage.ActiveUserStorage;

/** The program's start: creates its top-level parts and sets them going. */
public class MainActivity extends Activity {
    /** What onCreate set going, in order. */
    public final List<String> started = new ArrayList<>();
    DatabaseHelper database;
    MediaFileCacheManager mediaCache;
    ActiveUserStorage userStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(R.string.app_name);
        setContentView(view);

        database = new DatabaseHelper(this, "app.db", null, 1, 1);
        database.getWritableDatabase();
        started("database " + database.getDatabaseName());

        File mediaDir = new File(getCacheDir(), "media");
        mediaCache = new MediaFileCacheManager(mediaDir, new Downloader(),
                kotlin.LazyKt.lazy(() -> new StorageSpaceMonitor(mediaDir)), new CacheDispatchers(), new MediaStore());
        started("media cache " + mediaDir.getName());
        userStorage = new ActiveUserStorage(new KeyValueStore(new PreferenceStore(
                getSharedPreferences("user_storage", MODE_PRIVATE))), 0);
        started("user storage");

        app.ContextHolder.context = getApplicationContext();
        getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        started("activity tracker");
    }

    private void started(String part) {
        started.add(part);
        Log.i("MainActivity", "started " + part);
    }
}
