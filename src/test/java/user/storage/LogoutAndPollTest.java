package user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.bridge.AdCallbackBridge;
import app.dispatch3.RunnableDispatcher;
import poller.NotificationPoller;
import polling.PollInterval;
import polling.PollTask;
import prefs.PreferenceStore;
import sdk.SdkContext;
import storage.KeyValueStore;
import workimpl.CallbackHolder;

@RunWith(RobolectricTestRunner.class)
public class LogoutAndPollTest {

    /**
     * Gives a fresh active user with a stored access token and a started poller. Every call writes
     * to the same "user" preferences file.
     */
    private UserStorage identityUser() {
        Context app = RuntimeEnvironment.getApplication();
        KeyValueStore store = new KeyValueStore(new PreferenceStore(app.getSharedPreferences("user", Context.MODE_PRIVATE)));
        // All eight constructor arguments are null. The test sets the fields it needs directly
        // below.
        UserStorage user = new UserStorage(null, null, null, null, null, null, null, null);
        user.storage = new DefaultUserStorage(store, 0);
        // put takes the value first and then the key, so "access_token" maps to "token".
        user.storage.put("token", "access_token");
        user.active = true;
        PollInterval interval = new PollInterval();
        interval.initial = 60000;
        NotificationPoller poller = new NotificationPoller(new session.SessionManager(null, new CallbackHolder(0, null, null), null, user, null, null, null),
                user, interval, new ScheduledThreadPoolExecutor(1));
        user.pollerHolder = new CallbackHolder(11, poller, user);
        poller.start();
        return user;
    }

    @Test
    public void scheduledLogoutRunsOnlyWhenNoLoginFollowed() {
        UserStorage relogged = identityUser();
        // Setting reloggedIn before the logout runs means the logout must leave the user active
        // and the token stored.
        relogged.reloggedIn.set(true);
        new RunnableDispatcher(relogged, 14).run();
        assertTrue(relogged.isActive());
        // get takes the default first and then the key.
        assertEquals("token", relogged.storage.get("", "access_token"));

        UserStorage user = identityUser();
        NotificationPoller poller = (NotificationPoller) user.pollerHolder.first;
        // With no login in between, the logout deactivates the user, clears the poller's next run
        // and empties the token.
        new RunnableDispatcher(user, 14).run();
        assertFalse(user.isActive());
        assertNull(poller.next);
        assertEquals("", user.storage.get("", "access_token"));
    }

    @Test
    public void dataPollForcesASyncForAnIdentifiedUser() {
        SdkContext sdk = new SdkContext();
        sdk.storage = identityUser();
        // This path is what the single recorded request must target.
        sdk.storage.settings.value = "/sync";
        PollTask poll = new PollTask(new AdCallbackBridge(sdk, 0));
        new RunnableDispatcher(poll, 12).run();
        assertEquals(1, poll.attempts);
        assertEquals(1, sdk.storage.client.requests.size());
        // In a recorded request, element 1 is the path and element 3 is the flag that forces the
        // sync.
        assertEquals("/sync", sdk.storage.client.requests.get(0)[1]);
        assertEquals(true, sdk.storage.client.requests.get(0)[3]);
    }
}
