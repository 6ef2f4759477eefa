package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flow.CollectionFlow;
import flow.FlowItem;
import install.InstallManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import referrer.InstallContext;
import tracking.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallTasksTest {

    /**
     * Always ready, never connects, and counts endConnection calls. It throws from
     * getInstallReferrer when details is null to stand for a lost service.
     */
    static final class FakeClient extends InstallReferrerClient {
        final ReferrerDetails details;
        int ended;

        FakeClient(ReferrerDetails details) {
            this.details = details;
        }

        @Override public boolean isReady() { return true; }
        @Override public void startConnection(InstallReferrerStateListener listener) { }
        @Override public void endConnection() { ended++; }
        @Override public ReferrerDetails getInstallReferrer() {
            if (details == null) throw new IllegalStateException("service gone");
            return details;
        }
    }

    @Test
    public void referrerIsStoredAndConnectionEndedEvenOnFailure() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", "utm_source=test");
        FakeClient client = new FakeClient(new ReferrerDetails(bundle));
        InstallInfoProvider provider = new InstallInfoProvider();
        // The referrer goes to both the provider and shared preferences, and the connection is
        // then ended once.
        new InstallReferrerRunnable(new InstallManager(new InstallContext(context, client, provider)), 0).run();
        assertEquals("utm_source=test", provider.installInfo.installReferrer);
        assertEquals("utm_source=test", prefs.PrefsKt.getSharedPreferences(context).getString("install_referrer", null));
        assertEquals(1, client.ended);

        FakeClient failing = new FakeClient(null);
        InstallInfoProvider untouched = new InstallInfoProvider();
        // A failing read stores nothing, yet the connection is still ended exactly once.
        new InstallReferrerRunnable(new InstallManager(new InstallContext(context, failing, untouched)), 0).run();
        assertNull(untouched.installInfo);
        assertEquals(1, failing.ended);
    }

    @Test
    public void lifecycleTrackerKeepsActivityAndPostsWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
        // Drained first so the isIdle checks only see work the tracker posts.
        shadowOf(Looper.getMainLooper()).idle();
        // Starting only keeps the activity. Resuming and pausing each post work to the main
        // looper.
        tracker.onActivityStarted(activity);
        assertSame(activity, ActivityTracker.activityRef.get());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        tracker.onActivityResumed(activity);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onActivityPaused(activity);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void scheduledExpirationRunsUnlessCancelled() {
        int[] expired = {0};
        ExpirationHandler.Listener listener = () -> expired[0]++;
        HandlerTaskScheduler scheduler = new HandlerTaskScheduler();
        WeakListenerTask task = new WeakListenerTask(listener);
        // With a 1000 ms delay, nothing fires at 999 ms and the last 1 ms fires it exactly once.
        scheduler.scheduleTask(task, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, expired[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, expired[0]);

        // Cancelling after rescheduling stops the run for the full 2000 ms and sets the cancelled
        // flag.
        scheduler.scheduleTask(task, 1000);
        scheduler.cancelTask(task);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, expired[0]);
        assertTrue(task.cancelled.get());
    }

    @Test
    public void collectedItemReachesListener() {
        List<FlowItem> seen = new ArrayList<>();
        CollectionFlow flow = new CollectionFlow(seen::add);
        FlowItem item = new FlowItem();
        // Invoked with a null continuation, the lambda emits the item exactly once.
        new CollectionSuspendLambda(flow, item, null)
                .invoke(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), null);
        assertEquals(1, seen.size());
        assertSame(item, seen.get(0));
    }

    @Test
    public void visibilityAndAdapterForwardToProcessCallback() {
        List<String> calls = new ArrayList<>();
        AdProcessCallback callback = new AdProcessCallback() {
            @Override public void processLoadSuccess() { calls.add("load"); }
            @Override public void processFinished() { calls.add("finished"); }
            @Override public void processClosed() { calls.add("closed"); }
            @Override public void processVisibilityTrackerImpression() { calls.add("impression"); }
            @Override public boolean processVisibilityTrackerShown() { return false; }
        };
        // The visibility runnable reports the impression before any of the adapter's calls, which
        // forward in the order made.
        new AdObjectVisibilityRunnable(new FullScreenAdObject(callback)).run();
        AdProcessCallbackAdapter adapter = new AdProcessCallbackAdapter(callback);
        adapter.notifyLoadSuccess();
        adapter.notifyFinished();
        adapter.notifyClosed();
        assertEquals(List.of("impression", "load", "finished", "closed"), calls);
    }
}
