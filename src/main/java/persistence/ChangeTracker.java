package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.TaskRunnable;

/**
 * Tracks invalidated tables through room_table_modification_log; a refresh (TaskRunnable task 15)
 * reads the flagged table ids and clears the flags.
 */
public class ChangeTracker {

    public final TrackedDatabase database;
    /**
     * Through compareAndSet, only one refresh is queued until this flag is set back to false.
     */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final List<Map.Entry<Object, ObserverWrapper>> observers = new ArrayList<>();
    public SQLiteStatement cleanupStatement;
    private final Executor executor;
    private boolean initialized;

    public ChangeTracker(TrackedDatabase database, Executor executor) {
        this.database = database;
        this.executor = executor;
    }

    /** Creates the log table and the cleanup statement once; false when the database is closed. */
    public synchronized boolean ensureInitialized() {
        // The log table is TEMP, and SQLite keeps TEMP tables per connection, so it exists only on
        // this writable connection.
        SQLiteDatabase db = database.openHelper.getWritableDatabase().database;
        if (!db.isOpen()) {
            return false;
        }
        // synchronized, so two callers can't both create the table and the statement.
        if (!initialized) {
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            // Compiled once and kept for reuse.
            cleanupStatement = db.compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            initialized = true;
        }
        return true;
    }

    public void refreshVersionsAsync() {
        if (pendingRefresh.compareAndSet(false, true)) {
            // Runs on the executor, not on the caller's thread.
            executor.execute(new TaskRunnable(this, 15));
        }
    }
}
