package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void opensAndUpgradesTheDatabase() {
        // The last argument stays 3 while the version goes from 1 to 2, so the second helper opens
        // the same file and upgrades it.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "t.db", null, 1, 3)
                .getWritableDatabase();
        assertTrue(db.isOpen());
        assertEquals(1, db.getVersion());
        db.close();
        db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "t.db", null, 2, 3).getWritableDatabase();
        assertEquals(2, db.getVersion());
    }
}
