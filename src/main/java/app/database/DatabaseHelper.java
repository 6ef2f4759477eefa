/*
 * Wraps SQLiteOpenHelper with a second integer that onCreate and onUpgrade switch on; it is stored
 * separately from the schema version passed to the superclass.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Distinct from the version given to super, which SQLiteOpenHelper compares with the stored
     * database version to decide whether onUpgrade runs.
     */
    public final int version;

    public DatabaseHelper(
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version,
            int databaseVersion
    ) {
        // The fourth argument becomes SQLiteOpenHelper's schema version; it must be at least 1, or
        // the superclass constructor throws.
        super(context, name, factory, version);
        this.version = databaseVersion;
    }

    private void createTables(SQLiteDatabase db) {

    }

    private void dropTables(SQLiteDatabase db) {

    }

    private void upgradeSchema(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void downgradeSchema(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (version) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (version) {
        }
    }
}
