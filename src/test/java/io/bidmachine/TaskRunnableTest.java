package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.Window;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import appbar.ToolbarMenuHost;
import concurrent.Task;
import concurrent.TaskQueue;
import concurrent.TaskScheduler;
import countdown.CountdownView;
import events.CustomEvent;
import ignite.IgniteConnection;
import menus.MenuImpl;
import persistence.ChangeTracker;
import persistence.ObserverWrapper;
import persistence.TrackedDatabase;
import storage.SqliteQueue;
import tracking.ApiDispatcher;
import tracking.ApiEvent;
import tracking.BatchSender;
import tracking.EventPayload;
import tracking.QueueOpenHelper;
import tracking.Tracker;
import tracking.TrackingConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private final List<String> posted = new ArrayList<>();
    private int status = 200;

    /**
     * Port 0 takes a free port on loopback. The handler runs on the server's thread, so bodies are
     * added under a lock. The reply uses the current status, and -1 means no response body.
     */
    private String startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            synchronized (posted) {
                posted.add(new String(exchange.getRequestBody().readAllBytes()));
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    /**
     * Tracker.instance and the BatchSender instance are static, so both are cleared after each
     * test.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        Tracker.instance = null;
        BatchSender.setInstance(null);
    }

    /**
     * A null list makes dispatch run inline. Otherwise runnables are only collected and never run,
     * so nothing is sent.
     */
    private ApiDispatcher dispatcher(List<Runnable> later) {
        SqliteQueue queue = new SqliteQueue(new QueueOpenHelper(context, "queue.db"));
        return new ApiDispatcher(context, new ApiDispatcher.QueueStore(queue), later == null ? Runnable::run : later::add);
    }

    @Test
    public void queuedEventsAreSentAndRemovedOnlyOnSuccess() throws Exception {
        String endpoint = startServer();
        ApiDispatcher dispatcher = dispatcher(null);
        Tracker.instance = new Tracker(new TrackingConfig(endpoint, "key", "app", false), new Tracker.AppInfo("1.0"), dispatcher);
        Tracker.instance.initialized = true;
        // A retry count stored for event 1000 must be removed once that event is sent.
        context.getSharedPreferences("pref_retry_count", 0).edit().putInt("rc-1000", 2).commit();

        // A failing status leaves the event queued after one post.
        status = 500;
        Tracker.instance.eventQueue.enqueue(new ApiEvent(1000));
        assertEquals(1, posted.size());
        assertTrue(dispatcher.queueStore.queue.peek() != null);

        status = 200;
        // The queued event 1000 is sent again together with 2000: one earlier post plus two gives
        // 3, and the queue ends empty.
        Tracker.instance.eventQueue.enqueue(new ApiEvent(2000));
        assertEquals(3, posted.size());
        assertNull(dispatcher.queueStore.queue.peek());
        assertFalse(context.getSharedPreferences("pref_retry_count", 0).contains("rc-1000"));
    }

    @Test
    public void batchSendsEarlierEventsAndKeepsLocksBalanced() throws Exception {
        String endpoint = startServer();
        BatchSender sender = new BatchSender(context, endpoint, Runnable::run);
        // A last-flush time of 1 makes the batch carry tsls, and the stored time must move past
        // it.
        context.getSharedPreferences("batch_send_id", 0).edit().putLong("pref-admon-last-flush-timestmap", 1L).commit();
        sender.addEvent(new EventPayload(1));
        sender.addEvent(new EventPayload(2));

        // Two pending events produce two posts here. Both locks are back to one permit afterwards.
        new TaskRunnable(sender, 5).run();
        assertEquals(2, posted.size());
        assertTrue(new JSONObject(posted.get(0)).has("tsls"));
        assertTrue(sender.pendingEvents.isEmpty());
        assertEquals(1, sender.sendLock.availablePermits());
        assertEquals(1, sender.storeLock.availablePermits());
        assertTrue(context.getSharedPreferences("batch_send_id", 0).getLong("pref-admon-last-flush-timestmap", 0) > 1L);

        // A key that is not JSON ends the batch early; the next batch must not block.
        sender.pendingEvents.put("not json", new EventPayload(3));
        // Even after an early end, both locks return to one permit.
        new TaskRunnable(sender, 5).run();
        assertEquals(1, sender.sendLock.availablePermits());
        assertEquals(1, sender.storeLock.availablePermits());
    }

    @Test
    public void customEventCarriesItsParameters() throws Exception {
        List<Runnable> later = new ArrayList<>();
        ApiDispatcher dispatcher = dispatcher(later);
        // Dispatch only collects runnables, so the event is read back from the queue, not from a
        // server.
        Tracker.instance = new Tracker(new TrackingConfig("http://127.0.0.1:9/", "key", "app", false), new Tracker.AppInfo("1.0"), dispatcher);
        // A start of 10,000 ms and an event time of 12,500 ms give a t of 2.5 seconds.
        Tracker.instance.session.startTime = 10_000L;
        Tracker.instance.appInfo.customUserId = "user-1";

        // A non-boolean is_revenue_event such as "x" is sent as false.
        new TaskRunnable(new CustomEvent("purchase", "{\"is_revenue_event\":\"x\",\"a\":1}", 12_500L), 7).run();
        JSONObject sent = new JSONObject(dispatcher.queueStore.queue.peek());
        assertEquals("purchase", sent.getString("n"));
        assertFalse(new JSONObject(sent.getString("e")).getBoolean("is_revenue_event"));
        assertEquals("2.5", sent.getString("t"));
        assertEquals("1", sent.getString("seq"));
        assertEquals("user-1", sent.getString("custom_user_id"));

        // A batching tracker sends to BatchSender, not to the queue. The seq of a new tracker
        // starts again at 1.
        Tracker batching = new Tracker(new TrackingConfig("http://127.0.0.1:9/", "key", "app", true), new Tracker.AppInfo("1.0"), dispatcher);
        Tracker.instance = batching;
        BatchSender sender = new BatchSender(context, "http://127.0.0.1:9/", Runnable::run);
        BatchSender.setInstance(sender);
        new TaskRunnable(new CustomEvent("open", null, 20_000L), 7).run();
        // The event reaches pendingEvents off this thread, so the loop polls for up to 5 seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (sender.pendingEvents.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, sender.pendingEvents.size());
        assertEquals("1", sender.pendingEvents.values().iterator().next().params.get("seq"));
    }

    @Test
    public void invalidationRefreshReadsAndClearsFlags() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "room.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) { }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        };
        ChangeTracker tracker = new ChangeTracker(new TrackedDatabase(helper, true), Runnable::run);
        // Creates room_table_modification_log, which the rows below go into.
        assertTrue(tracker.ensureInitialized());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Rows are table id and invalidated flag: table 3 is flagged, table 4 is not.
        db.execSQL("INSERT INTO room_table_modification_log VALUES (3, 1), (4, 0)");
        List<Set<Integer>> seen = new ArrayList<>();
        tracker.observers.add(new AbstractMap.SimpleEntry<>("tables 3 and 5", new ObserverWrapper(new int[]{3, 5}, seen::add)));
        tracker.observers.add(new AbstractMap.SimpleEntry<>("table 4", new ObserverWrapper(new int[]{4}, seen::add)));

        // Running kind 15 alone leaves the flag set.
        new TaskRunnable(tracker, 15).run();
        assertEquals(1, countInvalidated(db));

        // With an inline executor the refresh completes here. It clears the pending flag and
        // resets the log, and notifies only the observer watching table 3, with just {3}.
        tracker.refreshVersionsAsync();
        assertFalse(tracker.pendingRefresh.get());
        assertEquals(0, countInvalidated(db));
        assertEquals(Collections.singletonList(Collections.singleton(3)), seen);
        // Once the flags are cleared, no table is reported as updated.
        assertTrue(new TaskRunnable(tracker, 15).checkUpdatedTable().isEmpty());
    }

    private static int countInvalidated(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM room_table_modification_log WHERE invalidated = 1", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void countdownTicksWhileShownAndFinishes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CountdownView view = new CountdownView(activity);
        activity.setContentView(view);
        List<String> events = new ArrayList<>();
        view.progressListener = (percent, secondsLeft) -> events.add(percent + "/" + secondsLeft);
        view.finishListener = () -> events.add("finished");
        // After 50 ms of 1500, progress is 3 percent, and the 1450 ms left show as 2 seconds.
        view.start(1500, 1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(List.of("3/2"), events);
        // At the full 1500 ms, the last tick is 100/0 followed by finished. No tick comes after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1450));
        assertEquals("100/0", events.get(events.size() - 2));
        assertEquals("finished", events.get(events.size() - 1));
        int count = events.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(count, events.size());
    }

    @Test
    public void toolbarMenuIsRebuiltOrEmptied() {
        List<String> calls = new ArrayList<>();
        // Both proxies write to one list, so the order across menu and callback is checked.
        MenuImpl menu = (MenuImpl) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MenuImpl.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        boolean[] accept = {true};
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Boolean methods return the accept flag, so one test switches between
                    // accepting and refusing the panel.
                    return method.getReturnType() == boolean.class ? accept[0] : null;
                });
        // Dispatching is stopped before the menu is cleared and rebuilt, and resumed last.
        new TaskRunnable(new ToolbarMenuHost(menu, callback), 2).run();
        assertEquals(List.of("stopDispatchingItemsChanged", "clear", "onCreatePanelMenu", "onPreparePanel",
                "startDispatchingItemsChanged"), calls);
        calls.clear();
        accept[0] = false;
        // When the callback refuses, the menu is cleared again before dispatching resumes.
        new TaskRunnable(new ToolbarMenuHost(menu, callback), 2).run();
        assertEquals(List.of("stopDispatchingItemsChanged", "clear", "onCreatePanelMenu", "clear",
                "startDispatchingItemsChanged"), calls);
    }

    /**
     * Counts every submission but runs it only while live, so scheduled tasks are held until the
     * test releases them.
     */
    static final class HeldExecutor extends ThreadPoolExecutor {
        volatile boolean live;
        final AtomicInteger submitted = new AtomicInteger();

        HeldExecutor() {
            super(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            submitted.incrementAndGet();
            if (live) {
                super.execute(command);
            }
        }
    }

    @Test
    public void taskLoopRepostsItselfWhenATaskFails() throws Exception {
        HeldExecutor executor = new HeldExecutor();
        TaskScheduler scheduler = new TaskScheduler(new TaskScheduler.Backend(executor));
        TaskQueue queue = new TaskQueue("Q1");
        IllegalStateException failure = new IllegalStateException("boom");
        CountDownLatch secondRan = new CountDownLatch(1);
        scheduler.schedule(new Task("first", queue, () -> { throw failure; }));
        scheduler.schedule(new Task("second", queue, secondRan::countDown));
        // Both schedules submit even though neither task has run.
        assertEquals(2, executor.submitted.get());

        executor.live = true;
        // The task's own exception is rethrown, but only after the loop has submitted itself
        // again. That third submission is how the second task still runs.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> new TaskRunnable(scheduler, 21).run()));
        assertEquals(3, executor.submitted.get());
        assertTrue(secondRan.await(5, TimeUnit.SECONDS));
        executor.shutdown();
    }

    @Test
    public void remoteServiceBindFailuresAreReportedExceptTooManyBinds() {
        // An array lets one context throw different messages between runs.
        String[] message = {"Not allowed to bind"};
        Context failing = new ContextWrapper(context) {
            @Override
            public boolean bindService(Intent service, ServiceConnection conn, int flags) {
                throw new SecurityException(message[0]);
            }
        };
        ShadowLog.clear();
        new TaskRunnable(new IgniteConnection(failing, "com.example.remote"), 12).run();
        // A bind refused for "Too many bind requests" is not reported under ErrorEvents. Both
        // failures are still logged under Ignite.
        assertEquals(1, ShadowLog.getLogsForTag("ErrorEvents").size());
        message[0] = "Too many bind requests for this app";
        new TaskRunnable(new IgniteConnection(failing, "com.example.remote"), 12).run();
        assertEquals(1, ShadowLog.getLogsForTag("ErrorEvents").size());
        assertEquals(2, ShadowLog.getLogsForTag("Ignite").size());
    }
}
