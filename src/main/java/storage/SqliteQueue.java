package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A first-in first-out queue of strings in the events table of its database.
 */
public class SqliteQueue {

    public final SQLiteOpenHelper openHelper;

    public SqliteQueue(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public void add(String value) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        openHelper.getWritableDatabase().insert("events", null, values);
    }

    /** The oldest value, left in place, or null when the queue is empty. */
    public String peek() {
        // Ordered by id and limited to one row, so the lowest id is the head; the cursor is closed
        // even if reading throws.
        try (Cursor cursor = openHelper.getReadableDatabase()
                .query("events", new String[]{"value"}, null, null, null, null, "id", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static void removeHead(SQLiteDatabase database) {
        // Removes the same row peek returns; on an empty table nothing is deleted.
        database.execSQL("DELETE FROM events WHERE id = (SELECT MIN(id) FROM events)");
    }
}
