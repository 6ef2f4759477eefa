package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import media.cache.MediaFileCacheManager;

import java.util.concurrent.TimeUnit;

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
        assertEquals("licence {\"responseCode\":\"1\"}", activity.started.get(0));
        assertTrue(activity.started.contains("database app.db"));
        assertTrue(activity.database.getReadableDatabase().isOpen());
        assertTrue(activity.started.contains("media cache media"));
        assertSame(MediaFileCacheManager.Companion.getDEFAULT_POLICY(), activity.mediaCache.getPolicy());
        assertEquals(0, activity.userStorage.loadData().length());
        assertTrue(activity.started.contains("activity tracker"));
        assertSame(activity, tracking.ActivityTracker.activityRef.get());
        assertTrue(activity.started.contains("support sdk app"));
        activity.adRound.get(10, TimeUnit.SECONDS);
        assertTrue(activity.started.contains("ads round"));
        assertTrue(activity.adManager.loadedAds.isEmpty());
    }
}
