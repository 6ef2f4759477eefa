package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.proxy.CacheManager;
import httpclient.HttpClient;
import network.NetworkContext;
import prefs.PreferenceStore;
import storage.KeyValueStore;
import tasks.TaskDispatcher;
import user.storage.DefaultUserStorage;
import user.storage.UserStorage;

@RunWith(RobolectricTestRunner.class)
public class ConfigHolderHelpshiftTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<String> queries = new ArrayList<>();
    private final List<String> authErrors = new ArrayList<>();
    private Application app;
    private KeyValueStore store;
    private UserStorage user;
    private HttpServer server;
    /**
     * The handler reads these on every request, so a test changes the next reply by assigning them
     * first.
     */
    private int status = 200;
    private String body = "";

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = new KeyValueStore(new PreferenceStore(app.getSharedPreferences("hs_config", 0)));
        store.platformId = "plat";
        KeyValueStore userStore = new KeyValueStore(new PreferenceStore(app.getSharedPreferences("hs_user", 0)));
        user = new UserStorage(null, null, null, null, null, null, null, null);
        user.storage = new DefaultUserStorage(userStore, 0);
        user.storage.put("tok", "access_token");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poll", exchange -> {
            // Both the query string and the X-App header are recorded so the stored network
            // headers can be checked on the wire.
            queries.add(exchange.getRequestURI().getRawQuery() + " " + exchange.getRequestHeaders().getFirst("X-App"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server there is no response body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        executor.shutdownNow();
    }

    private ConfigHolder poller() {
        NetworkContext network = new NetworkContext(null, 0);
        network.store = store;
        // Headers and route are read from the store, so they are written before the poller is
        // built.
        store.putString("network_headers", "{\"X-App\":\"a1\"}");
        store.putString("polling_route", "http://127.0.0.1:" + server.getAddress().getPort() + "/poll");
        return new ConfigHolder(new CacheManager(24, app, null), store, network, user, null, new HttpClient(), (auth.AuthFailureHandler) authErrors::add);
    }

    @Test
    public void pollSendsItsParamsAndStoresIntervalsUnreadCountAndCursor() throws Exception {
        ConfigHolder holder = poller();
        // The reply's uc of 2 is added to this stored 3, giving 5.
        user.storage.put(3, "unread_count");
        body = "{\"uc\":2,\"bpi\":1000,\"cp\":true,\"c\":55}";
        assertEquals(200, holder.fetchNotificationCount("sdkx_polling", "route-1"));
        assertEquals(5, user.getUnreadCount());
        assertEquals(1000, user.storage.get(0, "base_polling_interval"));
        // The reply has no max interval, so 60000 is the value expected.
        assertEquals(60000, user.storage.get(0, "max_polling_interval"));
        assertEquals(true, user.storage.get(false, "should_poll"));
        String first = queries.get(0);
        assertTrue(first, first.contains("origin=sdkx_polling") && first.contains("platform-id=plat")
                && first.contains("did=") && first.contains("access_token=tok") && first.endsWith(" a1"));
        // No cursor is stored yet; the reply's c of 55 is sent with the next poll.
        assertFalse(first.contains("cursor="));

        body = "{}";
        holder.fetchNotificationCount("sdkx_polling", "route-1");
        assertTrue(queries.get(1).contains("cursor=55"));
        assertEquals(5, user.getUnreadCount());
        // A reply without c resets the stored cursor to 0, and without uc it leaves the unread
        // count at 5.
        assertEquals(0L, ((Number) user.storage.get(-1, "cursor")).longValue());

        status = 404;
        // A 404 returns its status and records the route as failed.
        assertEquals(404, holder.fetchNotificationCount("sdkx_polling", "route-2"));
        assertTrue(UserStorage.failedRoutes.contains("route-2"));
        status = 401;
        // A 401 returns -1 and reports an invalid token to the auth handler.
        assertEquals(-1, holder.fetchNotificationCount("sdkx_polling", "route-2"));
        assertEquals(List.of("invalid user auth token"), authErrors);
    }

    @Test
    public void pollIsSkippedWithoutHeadersOrAValidUser() {
        ConfigHolder holder = poller();
        // Empty headers skip the poll, and so does an empty access token; neither request reaches
        // the server.
        store.putString("network_headers", "");
        assertEquals(-1, holder.fetchNotificationCount("o", "r"));
        store.putString("network_headers", "{\"X-App\":\"a1\"}");
        user.storage.put("", "access_token");
        assertEquals(-1, holder.fetchNotificationCount("o", "r"));
        assertTrue(queries.isEmpty());
    }

    @Test
    public void helpCenterConfigCarriesStoredConfigUserMetadataAndHelpCenterOptions() throws Exception {
        store.putString("domain", "acme");
        // The stored config's platformId "old" must be overridden by the store's "plat".
        store.putString("config", "{\"platformId\":\"old\"}");
        store.putString("language", "de");
        store.putString("active_user", "{\"userId\":\"u7\"}");
        store.putString("additional_hc_data", "{\"tier\":\"gold\"}");
        store.putString("anon_user_id_map", "{\"userId\":\"anon-1\"}");
        store.putString("breadcrumbs", "[\"b1\",\"b2\",\"b3\"]");
        TaskDispatcher dispatcher = new TaskDispatcher(null, executor, new Handler(Looper.getMainLooper()));
        dispatcher.commonParams.put("s", "androidx");
        ArrayList<String> trail = new ArrayList<>(List.of("opened"));
        ConfigHolder holder = new ConfigHolder("webview-9", store, dispatcher, new CacheManager(24, app, null), user,
                new ArrayList<>(List.of("log1", "log2")), trail);

        // An empty section id and a false flag leave sectionId and showChatIcon out of the config.
        JSONObject config = new JSONObject(holder.buildHelpCenterConfig("faq-1", "", false, "api"));

        assertEquals("plat", config.getString("platformId"));
        assertEquals("acme", config.getString("domain"));
        assertFalse(config.getJSONObject("widgetOptions").getBoolean("showLauncher"));
        assertEquals("de", config.getString("language"));
        assertEquals("u7", config.getString("userId"));
        assertEquals("api", config.getString("source"));
        assertEquals("webview-9", config.getString("webviewVersion"));
        assertEquals("opened", config.getJSONArray("userTrail").getString(0));
        assertEquals("tok", config.getString("accessToken"));
        JSONObject lite = config.getJSONObject("liteSdkConfig");
        assertEquals("android", lite.getString("os"));
        assertEquals("androidx", lite.getJSONObject("metaData").getString("pluginType"));
        assertEquals("anon-1", lite.getString("anonUserId"));
        // True because both breadcrumbs and debug logs are non-empty.
        assertTrue(lite.getBoolean("breadcrumbsOrLogsAvailable"));
        JSONObject hc = config.getJSONObject("helpcenterConfig");
        assertEquals("faq-1", hc.getString("faqId"));
        assertFalse(hc.has("sectionId") || hc.has("showChatIcon"));
        assertEquals("gold", hc.getJSONObject("additionalInfo").getString("tier"));
        // Breadcrumbs are taken from the end, the last two, while debug logs are taken from the
        // start, the first one.
        assertEquals(new JSONArray("[\"b2\",\"b3\"]").toString(), holder.getBreadcrumbs(2).toString());
        assertEquals("[\"log1\"]", holder.getDebugLogs(1).toString());
    }

    @Test
    public void uiConfigIsSavedPerTypeAndInvalidInputIgnored() {
        ConfigHolder holder = new ConfigHolder(null, store, null, null, null, null, null);
        // Valid JSON is stored in compact form, broken JSON is ignored, and a type other than
        // webchat or helpcenter is not saved.
        holder.saveUiConfig("webchat", "{ \"color\" : \"red\" }");
        holder.saveUiConfig("helpcenter", "{broken");
        holder.saveUiConfig("other", "{\"a\":1}");
        assertEquals("{\"color\":\"red\"}", holder.getUiConfig("webchat"));
        assertEquals("", holder.getUiConfig("helpcenter"));
        assertEquals("", holder.getUiConfig("other"));
    }
}
