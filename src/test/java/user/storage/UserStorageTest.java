package user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import io.bidmachine.TrackEventType;
import io.bidmachine.w0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import events.EventParam;
import prefs.PreferenceStore;
import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class UserStorageTest {
    /**
     * Robolectric gives each test a fresh application, so the "hs" values do not carry over
     * between tests.
     */
    private final KeyValueStore store = new KeyValueStore(new PreferenceStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("hs", Context.MODE_PRIVATE)));

    @Test
    public void loadsSavesAndClearsTheActiveUsersData() throws Exception {
        ActiveUserStorage active = new ActiveUserStorage(store, 0);
        // Data that is missing or not valid JSON loads as an empty object instead of throwing.
        assertEquals(0, active.loadData().length());
        store.putString("active_user_data", "not json");
        assertEquals(0, active.loadData().length());

        active.saveData(new JSONObject().put("name", "Ann"));
        assertEquals("Ann", active.loadData().getString("name"));

        // The id map is written straight to the store. A non-empty userId makes this storage the
        // current user.
        store.putString("active_user", "{\"userId\":\"u1\",\"userEmail\":\"ann@example.com\"}");
        assertEquals("u1", active.loadUserIdMap().get("userId"));
        assertTrue(active.isCurrentUser());

        active.clear();
        assertEquals(0, active.loadData().length());
        assertTrue(active.loadUserIdMap().isEmpty());
        assertFalse(active.isCurrentUser());
        // clear leaves an empty JSON array under the failed events key instead of removing it.
        assertEquals("[]", store.get("failed_analytics_events"));
    }

    @Test
    public void theAnonymousUserIsCurrentOnlyWithAnEmptyIdAndSurvivesClear() throws Exception {
        AnonymousUserStorage anonymous = new AnonymousUserStorage(store, 1);
        // With no id map stored, the anonymous user is not current. Only an empty userId makes it
        // current.
        assertFalse(anonymous.isCurrentUser());
        store.putString("anon_user_id_map", "{\"userId\":\"\"}");
        assertTrue(anonymous.isCurrentUser());
        anonymous.saveData(new JSONObject().put("k", 1));
        // Clearing the anonymous storage keeps its saved data, so k is still 1.
        anonymous.clear();
        assertEquals(1, anonymous.loadData().getInt("k"));
    }

    @Test
    public void sendsEventsWithTheirParametersAndDropsNamelessOnes() {
        ArrayList<Object[]> sent = new ArrayList<>();
        // Parameters with the same name collapse into one entry and the later value wins, so a=1
        // then a=2 gives {a=2}.
        EventReporter.sendEvent("open", new ArrayList(Arrays.asList(new EventParam("a", 1), new EventParam("a", 2))),
                (name, params) -> sent.add(new Object[] {name, params}));
        // An empty event name sends nothing. Null parameters are sent as an empty map.
        EventReporter.sendEvent("", new ArrayList(), (name, params) -> sent.add(null));
        EventReporter.sendEvent("close", null, (name, params) -> sent.add(new Object[] {name, params}));
        assertEquals(2, sent.size());
        HashMap expected = new HashMap();
        expected.put("a", 2);
        assertEquals(expected, sent.get(0)[1]);
        assertEquals(new HashMap(), sent.get(1)[1]);
    }

    @Test
    public void initLoadTaskCancelsOrStartsTheInitLoad() {
        boolean[] cancelled = {false};
        tasks.Cancellable cancellable = () -> cancelled[0] = true;
        // Given a weak reference, the task cancels the referenced Cancellable.
        new InitLoadTask(new WeakReference(cancellable)).run();
        assertTrue(cancelled[0]);

        w0 initializer = new w0();
        new InitLoadTask(initializer).run();
        // Idling the main looper runs any work the task queued there before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(initializer.c.started.containsKey(TrackEventType.InitLoading));
    }
}
