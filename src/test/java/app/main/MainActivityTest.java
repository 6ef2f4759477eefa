package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import media.cache.MediaFileCacheManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import lifecycle.AppState;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import poller.NotificationPoller;
import sdk.SdkContext;
import user.storage.UserStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsTheScreenAndSetsThePartsGoing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("App", ((TextView) content.getChildAt(0)).getText().toString());
        // The licence entry is always the first part started.
        assertEquals("licence {\"responseCode\":\"1\"}", activity.started.get(0));
        assertTrue(activity.started.contains("database app.db"));
        assertTrue(activity.database.getReadableDatabase().isOpen());
        assertTrue(activity.started.contains("media cache media"));
        assertSame(MediaFileCacheManager.Companion.getDEFAULT_POLICY(), activity.mediaCache.getPolicy());
        assertEquals(0, activity.userStorage.loadData().length());
        assertTrue(activity.started.contains("activity tracker"));
        assertSame(activity, tracking.ActivityTracker.activityRef.get());
        assertTrue(activity.started.contains("support sdk app"));
        // The ad round finishes on its own, so the test waits up to 10 s for it before looking for
        // "ads round".
        activity.adRound.get(10, TimeUnit.SECONDS);
        assertTrue(activity.started.contains("ads round"));
        assertTrue(activity.adManager.loadedAds.isEmpty());
    }

    @Test
    public void supportSdkPollsTheLoggedInUsersUnreadCountUntilTheAppGoesToTheBackground() throws Exception {
        List<Long> polls = new CopyOnWriteArrayList<>();
        HttpServer server = startSupportServer(exchange -> {
            polls.add(System.nanoTime());
            // Only the first reply reports unread messages. Each reply gives a 300 ms base
            // interval.
            byte[] body = ("{\"uc\":" + (polls.size() == 1 ? 2 : 0) + ",\"bpi\":300,\"mpi\":1000,\"cp\":true}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // This is the storage the poller writes the unread count and auth failures into.
            UserStorage user = SdkContext.instance.storage;
            // The access token "tok" comes from the identity_user_data written by
            // startSupportServer.
            assertEquals("tok", new JSONObject(SdkContext.instance.configHolder.buildHelpCenterConfig(null, null, false, "api")).getString("accessToken"));
            assertFalse(AppState.current.inBackground);
            // The first poll waits the initial 5 s; the server's base interval, 300 ms doubled after a 2xx answer, times the next.
            long deadline = System.currentTimeMillis() + 20000;
            while (polls.size() < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            // nanoTime differences divided by 1,000,000 give milliseconds. The lower bound 600 is
            // 300 doubled, and 4000 leaves slack for a slow run.
            long gapMs = (polls.get(1) - polls.get(0)) / 1000000;
            assertTrue(String.valueOf(gapMs), gapMs >= 600 && gapMs < 4000);
            assertEquals(2, user.getUnreadCount());

            controller.pause().stop();
            assertTrue(AppState.current.inBackground);
            // A poll already running finishes first; then none follows.
            ((NotificationPoller) SdkContext.instance.pollerHolder.first).executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            // Counted only after the poller's executor has drained, so a poll that was already
            // running is not taken for a new one.
            int seen = polls.size();
            // 1500 ms is well past the 600 ms gap, so a poll still scheduled would show up.
            Thread.sleep(1500);
            assertEquals(seen, polls.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void supportSdkPollSendsTheInstallKeyAndARejectedTokenReachesTheUserStorage() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        HttpServer server = startSupportServer(exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // Every poll is rejected with 401 and no body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals("local", new JSONObject(SdkContext.instance.configHolder.buildHelpCenterConfig(null, null, false, "api")).getString("platformId"));
            UserStorage user = SdkContext.instance.storage;
            long deadline = System.currentTimeMillis() + 20000;
            while (user.authFailure == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals("invalid user auth token", user.authFailure);
            // The install key travels as the platform-id query parameter of the poll.
            assertTrue(queries.get(0), queries.get(0).contains("platform-id=local"));
            // The rejection is handled without anything being logged under the SafeRunnable tag.
            assertTrue(ShadowLog.getLogsForTag("SafeRunnable").isEmpty());
        } finally {
            server.stop(0);
        }
    }

    /** A local server on the support store's polling route, and a logged-in user to poll for. */
    private static HttpServer startSupportServer(HttpHandler handler) throws Exception {
        // Port 0 picks a free port. The real port is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poll", handler);
        server.start();
        // Callers build the activity after this, so the route, headers and user are in the prefs
        // when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("support", 0).edit()
                .putString("polling_route", "http://127.0.0.1:" + server.getAddress().getPort() + "/poll")
                .putString("network_headers", "{\"X-App\":\"a1\"}")
                .putString("identity_user_data", "{\"access_token\":\"tok\"}").commit();
        // The tracker is made once a process; an earlier test's one is registered on its own application.
        network.NetworkContext.shared = null;
        return server;
    }
}
