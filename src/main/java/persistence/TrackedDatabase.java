package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import util.SqlQuery;

/**
 * A database whose table changes are tracked: its open helper, the lock held while it closes,
 * and whether it uses write-ahead logging.
 */
public class TrackedDatabase {

    /** The writable database with its transaction calls. */
    public static class Writable {
        public final SQLiteDatabase database;

        /**
         * Package-private, so only this package wraps a database.
         */
        Writable(SQLiteDatabase database) {
            this.database = database;
        }

        public void beginTransaction() {
            database.beginTransaction();
        }

        public void setTransactionSuccessful() {
            database.setTransactionSuccessful();
        }

        /**
         * Without setTransactionSuccessful, endTransaction rolls the transaction's changes back.
         */
        public void endTransaction() {
            database.endTransaction();
        }
    }

    public static class OpenHelper {
        private final SQLiteOpenHelper helper;

        OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public Writable getWritableDatabase() {
            // A new wrapper on each call; the helper opens the database on first use, which may
            // create or upgrade it.
            return new Writable(helper.getWritableDatabase());
        }
    }

    public final OpenHelper openHelper;
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final boolean writeAheadLogging;

    public TrackedDatabase(SQLiteOpenHelper helper, boolean writeAheadLogging) {
        this.openHelper = new OpenHelper(helper);
        this.writeAheadLogging = writeAheadLogging;
    }

    public Cursor query(SqlQuery query) {
        // There are no bind arguments, so query.sql must hold all its values. The caller owns the
        // cursor and must close it.
        return openHelper.getWritableDatabase().database.rawQuery(query.sql, null);
    }
}
