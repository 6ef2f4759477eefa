package migration;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Moves the data of the old SDK's databases into the preferences: the support database's
 * key_value_store and legacy_analytics_event_id_table, and the users database's user_table. Each
 * table's rows are stored as a JSON array under the table's name.
 */
public class LegacyMigrator {
    public final Object prefs;
    public final Object logger;
    public final Object application;
    /**
     * Set before any migrate call; copyTable casts these to SQLiteOpenHelper, so a null or another
     * type fails and is logged.
     */
    public Object supportDb;
    public Object usersDb;
    public int attempts;
    public final List<String> report = new ArrayList<>();

    public LegacyMigrator(SharedPreferences prefs, MigrationLogger logger, Application application) {
        this.prefs = prefs;
        this.logger = logger;
        this.application = application;
    }

    public boolean hasDatabase(String name) {
        // Only checks that the file exists; it does not open or create the database.
        return ((Application) application).getDatabasePath(name).exists();
    }

    public boolean migrateKeyValues() {
        return copyTable(supportDb, "key_value_store");
    }

    public boolean migrateUsers() {
        return copyTable(usersDb, "user_table");
    }

    public boolean migrateAnalyticsIds() {
        return copyTable(supportDb, "legacy_analytics_event_id_table");
    }

    private boolean copyTable(Object helper, String table) {
        try {
            SQLiteDatabase db = ((SQLiteOpenHelper) helper).getReadableDatabase();
            JSONArray rows = new JSONArray();
            // Try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    JSONObject row = new JSONObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Every column is read as a string, so numbers lose their type in the
                        // JSON. With org.json, a null cell removes the key, so that column is left
                        // out of the row.
                        row.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    rows.put(row);
                }
            }
            ((SharedPreferences) prefs).edit().putString(table, rows.toString()).commit();
            return true;
        } catch (Exception e) {
            ((MigrationLogger) logger).error("Migrating " + table + " failed", e);
            return false;
        }
    }

    public void logStep(String step, boolean success) {
        Log.d("Helpshift_Migrator", step + (success ? " successful" : " failed"));
    }

    public void reportStep(String step, boolean success) {
        // No separator: a step "keys" that succeeded is stored as "keystrue".
        report.add(step + success);
    }

    public void logState(int state) {
        Log.d("Helpshift_Migrator", "Migration state: " + state);
    }

    public void reportState(int state) {
        report.add("Migration state : " + state);
    }
}
