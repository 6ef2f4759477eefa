package app.helpcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crashreport.ConfigHolder;
import bridge.HelpcenterBridge;
import com.helpshift.activities.HSMainActivity;
import prefs.PreferenceStore;
import sdk.SdkContext;
import session.SessionManager;
import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class HelpcenterTasksTest {
    private Application app;
    private KeyValueStore config;
    private HelpcenterFragment fragment;
    private HelpcenterBridge bridge;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tasks read "hs_config" through this store, so the test can inspect what they wrote.
        config = new KeyValueStore(new PreferenceStore(app.getSharedPreferences("hs_config", 0)));
        HSMainActivity activity = Robolectric.buildActivity(HSMainActivity.class).get();
        fragment = new HelpcenterFragment(activity, new WebView(app), new View(app), new View(app));
        // The bridge and SdkContext get separate ConfigHolder objects over the one config store.
        bridge = new HelpcenterBridge(new ConfigHolder(null, config, null, null, null, null, null), fragment, null);
        SdkContext.instance = new SdkContext();
        SdkContext.instance.context = app;
        SdkContext.instance.configHolder = new ConfigHolder(null, config, null, null, null, null, null);
    }

    @Test
    public void additionalDataIsMergedWithNewKeysWinningAndBadInputIgnored() throws Exception {
        // Mode 0 merges into "additional_hc_data": the later "b" (3) replaces the earlier 2, and
        // keys not in the new data stay.
        new ConfigStoreTask(bridge, "{\"a\":1,\"b\":2}", 0).run();
        new ConfigStoreTask(bridge, "{\"b\":3,\"c\":4}", 0).run();
        // Text that is not JSON, and the empty string, leave the stored object as it was.
        new ConfigStoreTask(bridge, "not json", 0).run();
        new ConfigStoreTask(bridge, "", 0).run();
        JSONObject stored = new JSONObject(config.get("additional_hc_data"));
        assertEquals(1, stored.getInt("a"));
        assertEquals(3, stored.getInt("b"));
        assertEquals(4, stored.getInt("c"));
    }

    @Test
    public void dataForTheViewHidesLoadingAndErrorAndReachesTheActivity() {
        // The web view starts invisible so the test shows that mode 1 makes it visible.
        fragment.webView.setVisibility(View.INVISIBLE);
        new ConfigStoreTask(bridge, "{\"faq\":1}", 1).run();
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(View.GONE, fragment.errorView.getVisibility());
        assertEquals("{\"faq\":1}", fragment.activity.helpcenterData);
        assertEquals(View.VISIBLE, fragment.webView.getVisibility());
    }

    @Test
    public void clearingTheSessionDeletesItsStoreAndEmptiesPrefsAndCache() {
        // The named store is written to disk first, so its deletion shows up as a missing file.
        app.getSharedPreferences("hs_named", 0).edit().putString("k", "v").commit();
        KeyValueStore sessionStore = new KeyValueStore(new PreferenceStore(app.getSharedPreferences("hs_session", 0)));
        sessionStore.putString("token", "t");
        SessionManager session = new SessionManager();
        session.keyValueStore = sessionStore;
        session.storeName = "hs_named";
        HashMap<String, String> cache = new HashMap<>();
        cache.put("k", "v");
        session.cache = cache;
        // Action 3 deletes the session's named prefs file, empties its key-value store and clears
        // its cache map.
        new HelpcenterActionTask(new HelpcenterBridge(null, fragment, session), 3).run();
        assertFalse(new File(app.getDataDir(), "shared_prefs/hs_named.xml").exists());
        // A cleared key reads back as "".
        assertEquals("", sessionStore.get("token"));
        assertTrue(cache.isEmpty());
    }

    @Test
    public void localStorageDataIsPushedToThePageOrAnEmptyObject() {
        // With no "local_storage_data" stored, the page gets {} as its config.
        new HelpcenterActionTask(bridge, 4).run();
        assertEquals("Helpcenter( JSON.stringify({ \"eventType\": \"setWebchatData\", \"config\": {} }));",
                shadowOf(fragment.webView).getLastEvaluatedJavascript());
        config.putString("local_storage_data", "{\"x\":1}");
        new HelpcenterActionTask(bridge, 4).run();
        assertEquals("Helpcenter( JSON.stringify({ \"eventType\": \"setWebchatData\", \"config\": {\"x\":1} }));",
                shadowOf(fragment.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void forwardsMarkReadyAndReload() {
        // Action 1 marks the SDK ready. Action 2 shows the loading view and hides the error view.
        new HelpcenterActionTask(bridge, 1).run();
        assertTrue(SdkContext.instance.ready);
        new HelpcenterActionTask(bridge, 2).run();
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        assertEquals(View.GONE, fragment.errorView.getVisibility());
    }
}
