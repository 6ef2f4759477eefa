package tracking;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that holds events waiting to be sent, oldest first.
 */
public class QueueOpenHelper extends SQLiteOpenHelper {

    public QueueOpenHelper(Context context, String name) {
        // Schema version 1 with no cursor factory. Raising the version runs onUpgrade, which
        // leaves the table as it is.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are never reused, so ordering by id gives oldest first even after
        // deletes.
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
