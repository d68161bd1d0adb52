/*
 * Supplies Room's plumbing for the pages database: an open helper that creates the schema at
 * version 1, an invalidation tracker that watches easy_text_table, a way to empty that table, and
 * one DAO shared by every caller.
 */
package tk.bellalix.easytext.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.data.EditorDataSource;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room generates for BancoDeDados, written by hand.
 */
public final class BancoDeDados_Impl extends BancoDeDados {
    private volatile EditorDataSource itemDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite assign a new uid, never one from a deleted row, when
                // the insert binds NULL. The insert adapter binds NULL for a uid of 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `easy_text_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema's identity string, which the open helper checks again each
                // time the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'easy_text_table_1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `easy_text_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database and starts the invalidation tracker on it, so observers
                // of easy_text_table hear about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "easy_text_table_1", "easy_text_table_1");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views, and easy_text_table is
        // the only table watched.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "easy_text_table");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread. The delete runs inside a transaction, so the table is
        // either emptied whole or left as it was.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `easy_text_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public EditorDataSource itemDao() {
        // Double-checked under this database's lock, so all callers get the same EditorDataSource.
        if (itemDao == null) {
            synchronized (this) {
                if (itemDao == null) {
                    itemDao = new EditorDataSource(this);
                }
            }
        }
        return itemDao;
    }
}
